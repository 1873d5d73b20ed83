/*
 * Click handler for the check-update view; it starts a version check that reports to the
 * activity's handler, passing the current version code.
 */
package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;
import com.sylaza.weipinhui.WeipinApplication;
import com.sylaza.weipinhui.task.UpdateVersionAsyncTask;

class AboutUsClickListener implements View.OnClickListener{
	static {
		fixHelper.fixfunc(new int[]{1075, 1076});
	}
	/**
	 * The activity whose handler receives the task's result messages.
	 */
	AboutUsActivity activity;

	AboutUsClickListener(AboutUsActivity activity){this.activity=activity;}
	@Override
	public void onClick(View v) {
		// 检查新版本
		new UpdateVersionAsyncTask(activity, activity.handler,
				WeipinApplication.instance.mAppUtil.getVersionCode(activity)).execute();
	}

}
