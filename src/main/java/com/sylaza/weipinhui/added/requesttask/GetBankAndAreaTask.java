package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;

/** 获取银行及地区信息的异步任务
 */
public class GetBankAndAreaTask extends PublicAsyncTask {

	static {
		fixHelper.fixfunc(new int[]{2337, 2338, 2339, 2340, 2341});
	}

	/**
	 * Context and handler pass straight to PublicAsyncTask; this class stores neither.
	 */
	public GetBankAndAreaTask(Context context, Handler handler) {
		super(context, handler);
	}
	
	@Override
	protected native String doInBackground(String... params);

	protected native void onPostExecute(String resultString);
}
