/*
 * Empties the main screen's search box when clicked, replacing its text in one setText call so
 * text watchers see a single change.
 */
package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * 清除按钮：清空搜索框。
 */
class MainActivityClearListener
  implements View.OnClickListener
{
  MainActivity activity;

  static
  {
    // Runs once on class load.
    fixHelper.fixfunc(new int[]{2672, 2673});
  }
  
  MainActivityClearListener(MainActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View v) {
    activity.searchEditText.setText("");
  }
}
