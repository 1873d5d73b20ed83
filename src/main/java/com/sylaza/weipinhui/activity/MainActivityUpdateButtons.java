package com.sylaza.weipinhui.activity;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.CommonDialog1;

/**
 * 版本更新对话框的按钮。
 */
class MainActivityUpdateButtons
  implements CommonDialog1.OnClickButtons
{
  MainActivity activity;

  static
  {
    // Runs once on class load, before the constructor.
    fixHelper.fixfunc(new int[]{2606, 2607, 2608});
  }
  
  MainActivityUpdateButtons(MainActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClickConfirm() {
    // Confirm hands over to Apk to download and install. Cancel does nothing here.
    activity.apk.goInstall();
  }
  
  public void onClickCancel() {
  }
}
