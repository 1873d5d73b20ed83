/*
 * Button callbacks for the settings update dialog: confirm starts the update through the
 * activity's goUpdate, and cancel does nothing.
 */
package com.sylaza.weipinhui.activity;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.CommonDialog1;

/**
 * Dialog button callbacks. Each button has its own method.
 */
class SettingsUpdateDialogListener
  implements CommonDialog1.OnClickButtons
{
  SettingsActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 4423, 4424, 4425 });
  }
  
  SettingsUpdateDialogListener(SettingsActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * Cancel takes no action in this class.
   */
  @Override
  public void onClickCancel()
  {
  }
  
  // 确定更新：开始下载新版本
  @Override
  public void onClickConfirm()
  {
    SettingsActivity.goUpdate(activity);
  }
}
