package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;

/*申请提现*/
public class InviteApplyTask extends PublicAsyncTask{

	static {
		// Runs once when the class loads, before any constructor here.
		fixHelper.fixfunc(new int[]{908, 909, 910, 911, 912});
	}

	public InviteApplyTask(Context mContext, Handler mHandler) {
	}

	@Override
	protected native String doInBackground(String... arg0);

	protected native void onPostExecute(String result);

	@Override
	protected native Object doInBackground(Object[] params);

	@Override
	protected native void onPostExecute(Object result);
}
