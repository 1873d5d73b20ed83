package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener holding the activity. onClick is native, with no Java body.
 */
class MainActivity$4
  implements View.OnClickListener
{
  MainActivity activity;

  static
  {
    // Runs once on class load.
    fixHelper.fixfunc(new int[]{2672, 2673});
  }
  
  MainActivity$4(MainActivity activity)
  {
    this.activity = activity;
  }
  
  public native void onClick(View v);
}
