package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;

/*app用户主动退出应用*/
public class LogoutAsyncTask extends PublicAsyncTask{

	static {
		// Executed a single time at class load, ahead of any instance.
		fixHelper.fixfunc(new int[]{4733, 4734, 4735, 4736, 4737});
	}
	
	public LogoutAsyncTask(Context mContext, Handler mHandler) {
	}
	
	@Override
	protected native String doInBackground(String... arg0);

	protected native void onPostExecute(String result);

	@Override
	protected native Object doInBackground(Object[] params);

	@Override
	protected native void onPostExecute(Object result);
}
