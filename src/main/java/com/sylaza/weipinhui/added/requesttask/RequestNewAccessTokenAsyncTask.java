/*
 * Exchanges the stored access token for a new one through "RequestNewAccessToken". When the code
 * is 200, it saves data.access_token under the "access_token" preference and returns it. A failure
 * at any step gives null: no reply, another code, or unreadable JSON. onPostExecute reports null
 * as what 0 and success as CODE_200, with the token itself as obj rather than the reply text.
 */
package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.added.CommonRequestCode;
import com.sylaza.weipinhui.added.SharedPreferencesUtil;
import com.sylaza.weipinhui.added.WeiPinSOAPCommon;
import com.sylaza.weipinhui.task.PublicAsyncTask;
import com.sylaza.weipinhui.util.HttpUtil;

import org.json.JSONObject;

import java.util.HashMap;

/*请求新的accesstoken*/
public class RequestNewAccessTokenAsyncTask extends PublicAsyncTask {

	static {
		fixHelper.fixfunc(new int[]{4479, 4480, 4481, 4482, 4483});
	}

	public RequestNewAccessTokenAsyncTask(Context mContext, Handler mHandler) {
		super(mContext, mHandler);
	}
	
	@Override
	protected String doInBackground(String... arg0) {
		// 用过期的令牌（请求头 w_atoken）换新令牌，存好后返回；失败返回 null
		String result = HttpUtil.getHttpObject("RequestNewAccessToken", new HashMap<String, Object>(), mContext);
		// Null is checked first, so getCodeByResult is only ever given a real reply.
		if (result == null || WeiPinSOAPCommon.getCodeByResult(result) != CommonRequestCode.CODE_200) {
			return null;
		}
		try {
			String token = new JSONObject(result).getJSONObject("data").getString("access_token");
			// The token is saved on the worker thread before onPostExecute notifies the Handler.
			// Code that reacts to CODE_200 can therefore already read the new preference value.
			new SharedPreferencesUtil(mContext).putString("access_token", token);
			return token;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	protected void onPostExecute(String result) {
		// On success, obj is the bare token string, not the JSON reply.
		sendMessage(result == null ? 0 : CommonRequestCode.CODE_200, result, 0, 0);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return super.doInBackground(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
	}
}
