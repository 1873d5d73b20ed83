/*
 * Routes the update check's result messages to AboutUsActivity on the thread that created the
 * handler.
 */
package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.task.UpdateVersionAsyncTask;
import com.sylaza.weipinhui.util.Apk;

class AboutUsHandler extends Handler {
	static {
		fixHelper.fixfunc(new int[]{1006, 1007});
	}
	AboutUsActivity activity;

	AboutUsHandler(AboutUsActivity activity){this.activity=activity;}
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case Apk.UPDATE_DIALOG:
			// msg.obj holds the version JSON as text and must be non-null here.
			activity.showUpdateDiaolg(msg.obj.toString());
			break;
		case UpdateVersionAsyncTask.NO_NEW_VERSION:
			Toast.makeText(activity, R.string.Set_exit_latestversion, Toast.LENGTH_SHORT).show();
			break;
		default:
			// Any other what value is treated as a network timeout.
			Toast.makeText(activity, R.string.common_network_timeout, Toast.LENGTH_SHORT).show();
			break;
		}
	}


}
