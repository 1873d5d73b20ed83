package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

class SetMenuPopupWindow$4
  implements View.OnClickListener
{
  SetMenuPopupWindow this$0;
  
  static
  {
    fixHelper.fixfunc(new int[] { 756, 757 });
  }
  
  /**
   * this$0 is assigned once here and never changed afterwards in the shown code.
   */
  SetMenuPopupWindow$4(SetMenuPopupWindow outer)
  {
    this$0 = outer;
  }
  
  @Override
  public void onClick(View view)
  {
    SetMenuPopupWindow.access$000(this$0).cancel();
  }
}
