package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

class SetMenuPopupWindow$7
  implements View.OnClickListener
{
  SetMenuPopupWindow this$0;
  
  static
  {
    fixHelper.fixfunc(new int[] { 726, 727 });
  }
  
  /**
   * Holds the popup strongly; detach the listener to release it.
   */
  SetMenuPopupWindow$7(SetMenuPopupWindow outer)
  {
    this$0 = outer;
  }
  
  @Override
  public void onClick(View view)
  {
    SetMenuPopupWindow.access$000(this$0).cancel();
  }
}
