package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

class SetMenuPopupWindow$6
  implements View.OnClickListener
{
  SetMenuPopupWindow this$0;
  
  static
  {
    fixHelper.fixfunc(new int[] { 699, 700 });
  }
  
  /**
   * The enclosing popup is stored once, before any click can be delivered.
   */
  SetMenuPopupWindow$6(SetMenuPopupWindow outer)
  {
    this$0 = outer;
  }
  
  @Override
  public native void onClick(View view);
}
