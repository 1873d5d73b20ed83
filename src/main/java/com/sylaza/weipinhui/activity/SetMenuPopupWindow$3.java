package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

class SetMenuPopupWindow$3
  implements View.OnClickListener
{
  SetMenuPopupWindow this$0;
  
  static
  {
    fixHelper.fixfunc(new int[] { 896, 897 });
  }
  
  /**
   * Keeps a strong reference to the enclosing popup while the listener is attached.
   */
  SetMenuPopupWindow$3(SetMenuPopupWindow outer)
  {
    this$0 = outer;
  }
  
  @Override
  public void onClick(View view)
  {
    // 确定更新：开始下载新版本
    SetMenuPopupWindow.access$000(this$0).cancel();
    SetMenuPopupWindow.access$300(this$0);
  }
}
