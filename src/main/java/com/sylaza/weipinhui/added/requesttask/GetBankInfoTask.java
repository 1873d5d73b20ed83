package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;
import com.sylaza.weipinhui.util.HttpUtil;

import org.json.JSONObject;

import java.util.HashMap;

/** 获取银行卡信息
 */
public class GetBankInfoTask extends PublicAsyncTask {

	/** 成功：obj 为应答的 JSONObject；失败：obj 为服务器的提示；网络失败为 0 */
	public static final int GET_BANK_INFO_SUCCESS = 141;
	public static final int GET_BANK_INFO_FAIL = 1141;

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
	protected String doInBackground(String... params) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		return HttpUtil.getHttpObject("GetBankInfo", map, mContext);
	}

	protected void onPostExecute(String resultString) {
		if (resultString == null) {
			sendMessage(0, null, 0, 0);
			return;
		}
		try {
			JSONObject json = new JSONObject(resultString);
			if (json.optInt("code") == 200) {
				sendMessage(GET_BANK_INFO_SUCCESS, json, 0, 0);
			} else {
				sendMessage(GET_BANK_INFO_FAIL, json.optString("message"), 0, 0);
			}
		} catch (Exception e) {
			sendMessage(GET_BANK_INFO_FAIL, resultString, 0, 0);
		}
	}
}
