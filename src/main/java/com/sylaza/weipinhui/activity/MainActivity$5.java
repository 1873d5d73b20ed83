package com.sylaza.weipinhui.activity;

import android.view.KeyEvent;
import android.view.View;

import com.ali.fixHelper;

/**
 * Key listener holding the activity. onKey is native, with no Java body.
 */
class MainActivity$5
  implements View.OnKeyListener
{
  MainActivity activity;

  static
  {
    // Runs once on class load, before the constructor.
    fixHelper.fixfunc(new int[]{2604, 2605});
  }
  
  MainActivity$5(MainActivity activity)
  {
    this.activity = activity;
  }
  
  public native boolean onKey(View v, int keyCode, KeyEvent event);
}
