/*
 * Handles the confirm button of the exit dialog that SetMenuPopupWindow.showExitDialog builds: it
 * cancels the popup's current dialog, then asks the application utility to exit using the popup's
 * context.
 */
package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;
import com.sylaza.weipinhui.WeipinApplication;

class SetMenuExitConfirmListener
  implements View.OnClickListener
{
  SetMenuPopupWindow window;
  
  static
  {
    fixHelper.fixfunc(new int[] { 940, 941 });
  }
  
  SetMenuExitConfirmListener(SetMenuPopupWindow window)
  {
    this.window = window;
  }
  
  @Override
  public void onClick(View view)
  {
    // 确定退出应用
    SetMenuPopupWindow.getDialog(window).cancel();
    WeipinApplication.instance.mAppUtil.exitApp(SetMenuPopupWindow.getContext(window));
  }
}
