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
  public native void onClickCancel();
  
  @Override
  public native void onClickConfirm();
}
