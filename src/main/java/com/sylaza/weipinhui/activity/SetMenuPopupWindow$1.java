package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;
import com.sylaza.weipinhui.WeipinApplication;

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
  public void onClick(View view)
  {
    // 确定退出应用
    SetMenuPopupWindow.access$000(this$0).cancel();
    WeipinApplication.instance.mAppUtil.exitApp(SetMenuPopupWindow.access$100(this$0));
  }
}
