package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.task.UpdateVersionAsyncTask;
import com.sylaza.weipinhui.util.Apk;

/**
 * Non-static Handler: pending messages keep the activity alive until they are handled or removed.
 */
class SettingsActivity$1
  extends Handler
{
  SettingsActivity this$0;
  
  static
  {
    fixHelper.fixfunc(new int[] { 4440, 4441 });
  }
  
  SettingsActivity$1(SettingsActivity outer)
  {
    this$0 = outer;
  }
  
  @Override
  public void handleMessage(Message message)
  {
    switch (message.what) {
    case Apk.UPDATE_DIALOG:
      SettingsActivity.access$000(this$0, message.obj.toString());
      break;
    case UpdateVersionAsyncTask.NO_NEW_VERSION:
      SettingsActivity.access$100(this$0).setText(R.string.SettingsActivity_already_newest);
      break;
    default:
      Toast.makeText(this$0, R.string.common_network_timeout, Toast.LENGTH_SHORT).show();
      break;
    }
  }
}
