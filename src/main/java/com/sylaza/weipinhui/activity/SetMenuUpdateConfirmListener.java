/*
 * Confirm button of the update dialog: it first cancels the popup's current dialog, then calls
 * goUpdate, which queues the apk download and shows a toast.
 */
package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

class SetMenuUpdateConfirmListener
  implements View.OnClickListener
{
  SetMenuPopupWindow window;
  
  static
  {
    fixHelper.fixfunc(new int[] { 896, 897 });
  }
  
  SetMenuUpdateConfirmListener(SetMenuPopupWindow window)
  {
    this.window = window;
  }
  
  @Override
  public void onClick(View view)
  {
    // 确定更新：开始下载新版本
    SetMenuPopupWindow.getDialog(window).cancel();
    SetMenuPopupWindow.goUpdate(window);
  }
}
