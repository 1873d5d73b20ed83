package com.sylaza.weipinhui.activity;

import com.ali.fixHelper;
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
  public native void onClickCancel();
  
  @Override
  public native void onClickConfirm();
}
