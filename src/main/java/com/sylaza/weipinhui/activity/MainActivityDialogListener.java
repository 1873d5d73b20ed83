/*
 * Click listener that keeps a MainActivity and a Dialog from its creator; its static block calls
 * fixHelper.fixfunc once at class load, and onClick is declared native.
 */
package com.sylaza.weipinhui.activity;

import android.app.Dialog;
import android.view.View;

import com.ali.fixHelper;

class MainActivityDialogListener
  implements View.OnClickListener
{
  MainActivity activity;
  Dialog dialog;

  static
  {
    fixHelper.fixfunc(new int[]{2621, 2622});
  }
  
  MainActivityDialogListener(MainActivity activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }
  
  public native void onClick(View v);
}
