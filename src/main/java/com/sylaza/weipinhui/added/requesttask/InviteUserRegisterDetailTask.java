package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;

/*获取好友注册商家详细信息*/
public class InviteUserRegisterDetailTask extends PublicAsyncTask{

	static {
		// Executed a single time at class load, ahead of any instance.
		fixHelper.fixfunc(new int[]{1148, 1149, 1150, 1151, 1152});
	}

	public InviteUserRegisterDetailTask(Context mContext, Handler mHandler) {
	}

	@Override
	protected native String doInBackground(String... arg0);

	protected native void onPostExecute(String result);

	@Override
	protected native Object doInBackground(Object[] params);

	@Override
	protected native void onPostExecute(Object result);
}
