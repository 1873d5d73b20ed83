package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

class SetMenuUpdateCancelListener
  implements View.OnClickListener
{
  SetMenuPopupWindow window;
  
  static
  {
    fixHelper.fixfunc(new int[] { 756, 757 });
  }
  
  /**
   * The window field is assigned once here and never changed afterwards in the shown code.
   */
  SetMenuUpdateCancelListener(SetMenuPopupWindow window)
  {
    this.window = window;
  }
  
  @Override
  public void onClick(View view)
  {
    SetMenuPopupWindow.getDialog(window).cancel();
  }
}
