/*
 * Routes update-check results to the settings popup. An update notice opens the popup's update
 * dialog with the message text. A no-new-version result builds an alert with one button and shows
 * it. Any other message code shows a network-timeout toast. The alert is stored in the popup
 * through setDialog before its button listener is made, because that listener cancels whatever
 * getDialog returns.
 */
package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.task.UpdateVersionAsyncTask;
import com.sylaza.weipinhui.util.Apk;
import com.sylaza.weipinhui.util.WeidianAlertDialog;

class SetMenuHandler
  extends Handler
{
  /**
   * A queued message holds this Handler, which holds the popup, until the message is handled.
   */
  SetMenuPopupWindow window;
  
  static
  {
    fixHelper.fixfunc(new int[] { 779, 780 });
  }
  
  SetMenuHandler(SetMenuPopupWindow window)
  {
    this.window = window;
  }
  
  @Override
  public void handleMessage(Message message)
  {
    switch (message.what) {
    case Apk.UPDATE_DIALOG:
      SetMenuPopupWindow.showUpdateDiaolg(window, message.obj.toString());
      break;
    case UpdateVersionAsyncTask.NO_NEW_VERSION:
      // 已是最新版本
      WeidianAlertDialog dialog = SetMenuPopupWindow.setDialog(window, new WeidianAlertDialog(SetMenuPopupWindow.getContext(window)));
      dialog.setTitle(SetMenuPopupWindow.getContext(window).getString(R.string.Set_exit_updatenotification));
      dialog.setContentStr(SetMenuPopupWindow.getContext(window).getString(R.string.Set_exit_latestversion));
      dialog.setPositiveBtnListener(new SetMenuLatestVersionListener(this));
      dialog.show();
      break;
    // Every what value not matched above ends here, including any failure code.
    default:
      Toast.makeText(SetMenuPopupWindow.getContext(window), R.string.common_network_timeout, Toast.LENGTH_SHORT).show();
      break;
    }
  }
}
