package com.sylaza.weipinhui.activity;

import com.ali.fixHelper;
import com.sylaza.weipinhui.added.requesttask.LogoutAsyncTask;
import com.sylaza.weipinhui.util.CommonDialog1;

/**
 * A second dialog callback object, separate from SettingsUpdateDialogListener, that is bound to the same
 * activity.
 */
class SettingsLogoutDialogListener
  implements CommonDialog1.OnClickButtons
{
  SettingsActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 4402, 4403, 4404 });
  }
  
  SettingsLogoutDialogListener(SettingsActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClickCancel()
  {
  }
  
  // 确定退出登录：通知服务器，然后回到登录界面
  @Override
  public void onClickConfirm()
  {
    new LogoutAsyncTask(activity, SettingsActivity.getHandler(activity)).execute();
  }
}
