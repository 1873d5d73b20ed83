/*
 * Delivers update-check results to the settings activity. An update notice opens its update dialog
 * with the message text, and a no-new-version result sets the version label to the already-newest
 * string. Any other code shows a network-timeout toast.
 */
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
class SettingsActivityHandler
  extends Handler
{
  SettingsActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 4440, 4441 });
  }
  
  SettingsActivityHandler(SettingsActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void handleMessage(Message message)
  {
    switch (message.what) {
    case Apk.UPDATE_DIALOG:
      // message.obj must be non-null here, since toString is called on it.
      SettingsActivity.showUpdateDialog(activity, message.obj.toString());
      break;
    case UpdateVersionAsyncTask.NO_NEW_VERSION:
      SettingsActivity.getIsNewestTextView(activity).setText(R.string.SettingsActivity_already_newest);
      break;
    default:
      Toast.makeText(activity, R.string.common_network_timeout, Toast.LENGTH_SHORT).show();
      break;
    }
  }
}
