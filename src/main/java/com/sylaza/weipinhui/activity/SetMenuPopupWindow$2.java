package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

class SetMenuPopupWindow$2
  implements View.OnClickListener
{
  SetMenuPopupWindow this$0;
  
  static
  {
    // Runs once when this class is initialised, before the native onClick is called.
    fixHelper.fixfunc(new int[] { 919, 920 });
  }
  
  SetMenuPopupWindow$2(SetMenuPopupWindow outer)
  {
    // The popup must be non-null here, because onClick can only reach it through this$0.
    this$0 = outer;
  }
  
  @Override
  public void onClick(View view)
  {
    SetMenuPopupWindow.access$000(this$0).cancel();
  }
}
