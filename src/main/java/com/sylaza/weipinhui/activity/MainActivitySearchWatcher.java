/*
 * Keeps MainActivity's clear button in step with the search box text.
 */
package com.sylaza.weipinhui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ali.fixHelper;

/**
 * 搜索框的文字监听：有文字时显示清除按钮。
 */
class MainActivitySearchWatcher
  implements TextWatcher
{
  MainActivity activity;

  static
  {
    fixHelper.fixfunc(new int[]{2526, 2527, 2528, 2529});
  }
  
  MainActivitySearchWatcher(MainActivity activity)
  {
    this.activity = activity;
  }
  
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }
  
  public void beforeTextChanged(CharSequence s, int start, int count,
      int after) {
  }
  
  public void afterTextChanged(Editable s) {
    // Whitespace is trimmed before the test: "abc" shows the clear button, while "" or "   " hides
    // it.
    if (s.toString() != null && !s.toString().trim().equals(""))
      activity.clearView.setVisibility(View.VISIBLE);
    else
      activity.clearView.setVisibility(View.GONE);
  }
}
