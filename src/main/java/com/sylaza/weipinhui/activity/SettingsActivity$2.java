package com.sylaza.weipinhui.activity;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.CommonDialog1;

/**
 * Dialog button callbacks. Each button has its own method, and this$0 is the activity.
 */
class SettingsActivity$2
  implements CommonDialog1.OnClickButtons
{
  SettingsActivity this$0;
  
  static
  {
    fixHelper.fixfunc(new int[] { 4423, 4424, 4425 });
  }
  
  SettingsActivity$2(SettingsActivity outer)
  {
    this$0 = outer;
  }
  
  @Override
  public void onClickCancel()
  {
  }
  
  // 确定更新：开始下载新版本
  @Override
  public void onClickConfirm()
  {
    SettingsActivity.access$200(this$0);
  }
}
