package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;
import com.sylaza.weipinhui.util.HttpUtil;

import org.json.JSONObject;

import java.util.HashMap;

/** 通过卡片号获得银行信息
 */
public class GetBankByAccountTask extends PublicAsyncTask {

	/** 成功：obj 为应答的 JSONObject；失败：obj 为服务器的提示；网络失败为 0 */
	public static final int GET_BANK_BY_ACCOUNT_SUCCESS = 142;
	public static final int GET_BANK_BY_ACCOUNT_FAIL = 1142;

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
	protected String doInBackground(String... params) {
		// params[0]：银行卡号
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("bankAccount", params[0]);
		return HttpUtil.getHttpObject("GetBankByAccount", map, mContext);
	}

	protected void onPostExecute(String resultString) {
		if (resultString == null) {
			sendMessage(0, null, 0, 0);
			return;
		}
		try {
			JSONObject json = new JSONObject(resultString);
			if (json.optInt("code") == 200) {
				sendMessage(GET_BANK_BY_ACCOUNT_SUCCESS, json, 0, 0);
			} else {
				sendMessage(GET_BANK_BY_ACCOUNT_FAIL, json.optString("message"), 0, 0);
			}
		} catch (Exception e) {
			sendMessage(GET_BANK_BY_ACCOUNT_FAIL, resultString, 0, 0);
		}
	}
}
