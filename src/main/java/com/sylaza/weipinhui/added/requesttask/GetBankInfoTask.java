/*
 * Fetches bank card info with GetBankInfo, passing the caller's params on unchanged. The result is
 * reported through sendReply with 141 for success and 1141 for failure, the same scheme as the
 * other bank tasks.
 */
package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;

/** 获取银行卡信息
 */
public class GetBankInfoTask extends PublicAsyncTask {

	/** 成功：obj 为应答的 JSONObject；失败：obj 为服务器的提示；网络失败为 0 */
	public static final int GET_BANK_INFO_SUCCESS = 141;
	public static final int GET_BANK_INFO_FAIL = 1141;

	static {
		fixHelper.fixfunc(new int[]{3, 4, 5, 6, 7});
	}

	public GetBankInfoTask(Context context, Handler handler) {
		super(context, handler);
	}
	
	@Override
	protected String doInBackground(String... params) {
		return request("GetBankInfo", params);
	}

	protected void onPostExecute(String resultString) {
		sendReply(resultString, GET_BANK_INFO_SUCCESS, GET_BANK_INFO_FAIL);
	}
}
