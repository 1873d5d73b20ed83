/*
 * Runs GetBankAndArea through the inherited request helper with the caller's params. The reply
 * goes to sendReply together with this task's success and failure codes.
 */
package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;

/** 获取银行及地区信息的异步任务
 */
public class GetBankAndAreaTask extends PublicAsyncTask {

	/** 成功：obj 为应答的 JSONObject；失败：obj 为服务器的提示；网络失败为 0 */
	public static final int GET_BANK_AND_AREA_SUCCESS = 143;
	/**
	 * The failure code is the success code plus 1000, giving 143 and 1143. The other bank tasks
	 * follow the same pattern with 141 and 142.
	 */
	public static final int GET_BANK_AND_AREA_FAIL = 1143;

	static {
		fixHelper.fixfunc(new int[]{2337, 2338, 2339, 2340, 2341});
	}

	public GetBankAndAreaTask(Context context, Handler handler) {
		super(context, handler);
	}
	
	@Override
	protected String doInBackground(String... params) {
		return request("GetBankAndArea", params);
	}

	protected void onPostExecute(String resultString) {
		sendReply(resultString, GET_BANK_AND_AREA_SUCCESS, GET_BANK_AND_AREA_FAIL);
	}
}
