/*
 * Confirms logout from the settings popup: it cancels the popup's current dialog, then starts a
 * logout task with the popup's context and handler.
 */
package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;
import com.sylaza.weipinhui.added.requesttask.LogoutAsyncTask;

class SetMenuLogoutConfirmListener
  implements View.OnClickListener
{
  SetMenuPopupWindow window;
  
  static
  {
    fixHelper.fixfunc(new int[] { 699, 700 });
  }
  
  /**
   * The enclosing popup is stored once, before any click can be delivered.
   */
  SetMenuLogoutConfirmListener(SetMenuPopupWindow window)
  {
    this.window = window;
  }
  
  @Override
  public void onClick(View view)
  {
    // 确定注销：通知服务器，然后回到登录界面
    SetMenuPopupWindow.getDialog(window).cancel();
    // The dialog is gone before the task starts, and the task's results go to the popup's handler,
    // not to this listener.
    new LogoutAsyncTask(SetMenuPopupWindow.getContext(window), window.handler).execute();
  }
}
