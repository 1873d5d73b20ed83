package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

class SetMenuExitCancelListener
  implements View.OnClickListener
{
  SetMenuPopupWindow window;
  
  static
  {
    // Runs once when this class is initialised, before onClick is called.
    fixHelper.fixfunc(new int[] { 919, 920 });
  }
  
  SetMenuExitCancelListener(SetMenuPopupWindow window)
  {
    // The popup must be non-null here, because onClick can only reach it through window.
    this.window = window;
  }
  
  @Override
  public void onClick(View view)
  {
    SetMenuPopupWindow.getDialog(window).cancel();
  }
}
