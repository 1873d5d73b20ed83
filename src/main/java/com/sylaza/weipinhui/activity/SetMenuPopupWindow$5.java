package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.task.UpdateVersionAsyncTask;
import com.sylaza.weipinhui.util.Apk;
import com.sylaza.weipinhui.util.WeidianAlertDialog;

class SetMenuPopupWindow$5
  extends Handler
{
  /**
   * A queued message holds this Handler, which holds the popup, until the message is handled.
   */
  SetMenuPopupWindow this$0;
  
  static
  {
    fixHelper.fixfunc(new int[] { 779, 780 });
  }
  
  SetMenuPopupWindow$5(SetMenuPopupWindow outer)
  {
    this$0 = outer;
  }
  
  @Override
  public void handleMessage(Message message)
  {
    switch (message.what) {
    case Apk.UPDATE_DIALOG:
      SetMenuPopupWindow.access$200(this$0, message.obj.toString());
      break;
    case UpdateVersionAsyncTask.NO_NEW_VERSION:
      // 已是最新版本
      WeidianAlertDialog dialog = SetMenuPopupWindow.access$002(this$0, new WeidianAlertDialog(SetMenuPopupWindow.access$100(this$0)));
      dialog.setTitle(SetMenuPopupWindow.access$100(this$0).getString(R.string.Set_exit_updatenotification));
      dialog.setContentStr(SetMenuPopupWindow.access$100(this$0).getString(R.string.Set_exit_latestversion));
      dialog.setPositiveBtnListener(new SetMenuPopupWindow$5$1(this));
      dialog.show();
      break;
    default:
      Toast.makeText(SetMenuPopupWindow.access$100(this$0), R.string.common_network_timeout, Toast.LENGTH_SHORT).show();
      break;
    }
  }
}
