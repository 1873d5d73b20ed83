package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;

/** 获取银行卡信息
 */
public class GetBankInfoTask extends PublicAsyncTask {

	static {
		fixHelper.fixfunc(new int[]{3, 4, 5, 6, 7});
	}

	/**
	 * Passes context and handler to PublicAsyncTask; this class keeps no fields.
	 */
	public GetBankInfoTask(Context context, Handler handler) {
		super(context, handler);
	}
	
	@Override
	protected native String doInBackground(String... params);

	protected native void onPostExecute(String resultString);
}
