package com.sylaza.weipinhui.activity;

import com.ali.fixHelper;
import com.sylaza.weipinhui.added.requesttask.LogoutAsyncTask;
import com.sylaza.weipinhui.util.CommonDialog1;

/**
 * A second dialog callback object, separate from SettingsActivity$2, that is bound to the same
 * activity.
 */
class SettingsActivity$3
  implements CommonDialog1.OnClickButtons
{
  SettingsActivity this$0;
  
  static
  {
    fixHelper.fixfunc(new int[] { 4402, 4403, 4404 });
  }
  
  SettingsActivity$3(SettingsActivity outer)
  {
    this$0 = outer;
  }
  
  @Override
  public void onClickCancel()
  {
  }
  
  // 确定退出登录：通知服务器，然后回到登录界面
  @Override
  public void onClickConfirm()
  {
    new LogoutAsyncTask(this$0, SettingsActivity.access$300(this$0)).execute();
  }
}
