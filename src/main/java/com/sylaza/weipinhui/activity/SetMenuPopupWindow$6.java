package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;
import com.sylaza.weipinhui.added.requesttask.LogoutAsyncTask;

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
  public void onClick(View view)
  {
    // 确定注销：通知服务器，然后回到登录界面
    SetMenuPopupWindow.access$000(this$0).cancel();
    new LogoutAsyncTask(SetMenuPopupWindow.access$100(this$0), this$0.handler).execute();
  }
}
