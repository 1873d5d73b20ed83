package com.sylaza.weipinhui.activity;

import android.app.Dialog;
import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener holding the activity, dialog and url. onClick is native, so it has no Java body.
 */
class MainActivity$2
  implements View.OnClickListener
{
  MainActivity activity;
  Dialog dialog;
  String url;

  static
  {
    // Runs once when the class loads, before any instance exists.
    fixHelper.fixfunc(new int[]{2550, 2551});
  }
  
  MainActivity$2(MainActivity activity, Dialog dialog, String url)
  {
    this.activity = activity;
    this.dialog = dialog;
    this.url = url;
  }
  
  public native void onClick(View v);
}
