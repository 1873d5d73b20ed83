/*
 * Looks up bank details for a card number. doInBackground sends GetBankByAccount with params[0]
 * under the name bankAccount. onPostExecute hands the reply to sendReply, which reports either 142
 * or 1142 to the handler.
 */
package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;

/** 通过卡片号获得银行信息
 */
public class GetBankByAccountTask extends PublicAsyncTask {

	/** 成功：obj 为应答的 JSONObject；失败：obj 为服务器的提示；网络失败为 0 */
	public static final int GET_BANK_BY_ACCOUNT_SUCCESS = 142;
	public static final int GET_BANK_BY_ACCOUNT_FAIL = 1142;

	static {
		fixHelper.fixfunc(new int[]{1930, 1931, 1932, 1933, 1934});
	}

	public GetBankByAccountTask(Context context, Handler handler) {
		super(context, handler);
	}
	
	@Override
	protected String doInBackground(String... params) {
		// params[0]：银行卡号
		return request("GetBankByAccount", params, "bankAccount");
	}

	protected void onPostExecute(String resultString) {
		sendReply(resultString, GET_BANK_BY_ACCOUNT_SUCCESS, GET_BANK_BY_ACCOUNT_FAIL);
	}
}
