package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;

/*标识推送信息已读*/
public class ReadPushMessageAsyncTask extends PublicAsyncTask{

	static {
		// Runs once when the class loads, before any constructor here.
		fixHelper.fixfunc(new int[]{2504, 2505, 2506, 2507, 2508});
	}
	
	public ReadPushMessageAsyncTask(Context mContext, Handler mHandler) {
	}

	@Override
	protected native String doInBackground(String... arg0);

	protected native void onPostExecute(String result);

	@Override
	protected native Object doInBackground(Object[] params);

	@Override
	protected native void onPostExecute(Object result);
}
