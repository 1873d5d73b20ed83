package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;

/** 通过卡片号获得银行信息
 */
public class GetBankByAccountTask extends PublicAsyncTask {

	static {
		fixHelper.fixfunc(new int[]{1930, 1931, 1932, 1933, 1934});
	}

	/**
	 * Context and handler go to PublicAsyncTask unchanged; no state is kept here.
	 */
	public GetBankByAccountTask(Context context, Handler handler) {
		super(context, handler);
	}
	
	@Override
	protected native String doInBackground(String... params);

	protected native void onPostExecute(String resultString);
}
