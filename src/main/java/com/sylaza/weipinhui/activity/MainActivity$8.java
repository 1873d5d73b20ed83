package com.sylaza.weipinhui.activity;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.CommonDialog1;

/**
 * Dialog button callbacks holding the activity. Both are native, with no Java body.
 */
class MainActivity$8
  implements CommonDialog1.OnClickButtons
{
  MainActivity activity;

  static
  {
    // Runs once on class load, before the constructor.
    fixHelper.fixfunc(new int[]{2741, 2742, 2743});
  }
  
  MainActivity$8(MainActivity activity)
  {
    this.activity = activity;
  }
  
  public native void onClickConfirm();
  
  public native void onClickCancel();
}
