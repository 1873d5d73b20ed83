package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

class SetMenuLatestVersionListener
  implements View.OnClickListener
{
  /**
   * This refers to the enclosing Handler, not the popup; the popup is reached through
   * handler.window.
   */
  SetMenuHandler handler;
  
  static
  {
    fixHelper.fixfunc(new int[] { 621, 622 });
  }
  
  SetMenuLatestVersionListener(SetMenuHandler handler)
  {
    this.handler = handler;
  }
  
  @Override
  public void onClick(View view)
  {
    SetMenuPopupWindow.getDialog(handler.window).cancel();
  }
}
