/*
 * Keeps a MainActivity so that Enter in the search box can call its goToSearchPage.
 */
package com.sylaza.weipinhui.activity;

import android.view.KeyEvent;
import android.view.View;

import com.ali.fixHelper;

/**
 * 搜索框回车键：打开搜索结果页。
 */
class MainActivitySearchKeyListener
  implements View.OnKeyListener
{
  MainActivity activity;

  static
  {
    fixHelper.fixfunc(new int[]{2604, 2605});
  }
  
  MainActivitySearchKeyListener(MainActivity activity)
  {
    this.activity = activity;
  }
  
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    // Only the ACTION_DOWN of Enter counts, so one key press starts one search; returning false
    // lets the EditText still process the key.
    if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
      activity.goToSearchPage();
    }
    return false;
  }
}
