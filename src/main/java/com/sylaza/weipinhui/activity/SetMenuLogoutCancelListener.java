/*
 * Handles the negative button of the logout dialog by cancelling whatever dialog the popup's
 * mDialog field holds at click time, and does nothing else.
 */
package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

class SetMenuLogoutCancelListener
  implements View.OnClickListener
{
  SetMenuPopupWindow window;
  
  static
  {
    fixHelper.fixfunc(new int[] { 726, 727 });
  }
  
  SetMenuLogoutCancelListener(SetMenuPopupWindow window)
  {
    this.window = window;
  }
  
  @Override
  public void onClick(View view)
  {
    SetMenuPopupWindow.getDialog(window).cancel();
  }
}
