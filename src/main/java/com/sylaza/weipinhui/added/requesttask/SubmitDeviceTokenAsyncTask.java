package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;

/*提交设备token号*/
public class SubmitDeviceTokenAsyncTask extends PublicAsyncTask{

	static {
		// Runs once when the class loads, before any constructor here.
		fixHelper.fixfunc(new int[]{1607, 1608, 1609, 1610, 1611});
	}
	
	public SubmitDeviceTokenAsyncTask(Context mContext, Handler mHandler) {
	}
	
	@Override
	protected native String doInBackground(String... arg0);

	protected native void onPostExecute(String result);

	@Override
	protected native Object doInBackground(Object[] params);

	@Override
	protected native void onPostExecute(Object result);
}
