/*
 * Built by MainActivity.showExitDialog with the activity it may close; onClickCancel is empty, so
 * cancelling leaves the screen as it is.
 */
package com.sylaza.weipinhui.activity;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.CommonDialog1;

/**
 * 退出对话框的按钮：确定关闭本界面。
 */
class MainActivityExitButtons
  implements CommonDialog1.OnClickButtons
{
  MainActivity activity;

  static
  {
    fixHelper.fixfunc(new int[]{2741, 2742, 2743});
  }
  
  MainActivityExitButtons(MainActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClickConfirm() {
    activity.finish();
  }
  
  public void onClickCancel() {
  }
}
