package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

class SetMenuPopupWindow$1
  implements View.OnClickListener
{
  /**
   * Enclosing popup, set once in the constructor before onClick can run.
   */
  SetMenuPopupWindow this$0;
  
  static
  {
    fixHelper.fixfunc(new int[] { 940, 941 });
  }
  
  /**
   * Keeps a strong reference to the popup for as long as this listener lives.
   */
  SetMenuPopupWindow$1(SetMenuPopupWindow outer)
  {
    this$0 = outer;
  }
  
  @Override
  public native void onClick(View view);
}
