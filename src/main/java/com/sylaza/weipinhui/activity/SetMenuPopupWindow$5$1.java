package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

class SetMenuPopupWindow$5$1
  implements View.OnClickListener
{
  /**
   * This refers to the enclosing Handler, not the popup; the popup is reached through
   * this$1.this$0.
   */
  SetMenuPopupWindow$5 this$1;
  
  static
  {
    fixHelper.fixfunc(new int[] { 621, 622 });
  }
  
  SetMenuPopupWindow$5$1(SetMenuPopupWindow$5 outer)
  {
    this$1 = outer;
  }
  
  @Override
  public void onClick(View view)
  {
    SetMenuPopupWindow.access$000(this$1.this$0).cancel();
  }
}
