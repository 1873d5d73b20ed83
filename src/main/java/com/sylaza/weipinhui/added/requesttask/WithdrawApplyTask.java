package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;

public class WithdrawApplyTask extends PublicAsyncTask {

	static {
		// Executed a single time at class load, before any instance is made.
		fixHelper.fixfunc(new int[]{3871, 3872, 3873, 3874, 3875});
	}

	public WithdrawApplyTask(Context mContext, Handler mHandler) {
	}

	@Override
	protected native String doInBackground(String... arg0);

	protected native void onPostExecute(String result);

	@Override
	protected native Object doInBackground(Object[] params);

	@Override
	protected native void onPostExecute(Object result);
}
