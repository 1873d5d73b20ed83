package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;

/*请求新的accesstoken*/
public class RequestNewAccessTokenAsyncTask extends PublicAsyncTask {

	static {
		// Executed a single time at class load, before any instance is made.
		fixHelper.fixfunc(new int[]{4479, 4480, 4481, 4482, 4483});
	}

	public RequestNewAccessTokenAsyncTask(Context mContext, Handler mHandler) {
	}
	
	@Override
	protected native String doInBackground(String... arg0);

	protected native void onPostExecute(String result);

	@Override
	protected native Object doInBackground(Object[] params);

	@Override
	protected native void onPostExecute(Object result);
}
