/*
 * Fetches the invited-merchant detail from "InviteUserRegisterDetail" with an empty parameter map.
 * On the worker thread it copies the reply's content uid into the shared Constants.USER_DATA. If
 * that field cannot be read, the result becomes null, and onPostExecute then sends what 0 instead
 * of REQUEST_TYPE_INVITE_USER_DETAIL.
 */
package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.http.ZddXHttpApi;
import com.sylaza.weipinhui.task.PublicAsyncTask;
import com.sylaza.weipinhui.util.Constants;
import com.sylaza.weipinhui.util.HttpUtil;

import org.json.JSONObject;

import java.util.HashMap;

/*获取好友注册商家详细信息*/
public class InviteUserRegisterDetailTask extends PublicAsyncTask{

	static {
		fixHelper.fixfunc(new int[]{1148, 1149, 1150, 1151, 1152});
	}

	public InviteUserRegisterDetailTask(Context mContext, Handler mHandler) {
		super(mContext, mHandler);
	}

	public void reload() {
		execute();
	}

	/** 应答的 data.uid 是当前用户的 uid（分享文案用它的后四位） */
	@Override
	protected String doInBackground(String... arg0) {
		String result = HttpUtil.getHttpObject("InviteUserRegisterDetail", new HashMap<String, Object>(), mContext);
		try {
			// Any exception turns the whole reply into null, even if the rest of it was usable.
			// That covers a null or malformed reply, and one with no content object or no uid. The
			// shared uid is written here on the background thread.
			Constants.USER_DATA.uid = new JSONObject(result).getJSONObject(ZddXHttpApi.RETURN_VALUE_CONTENT).getString("uid");
		} catch (Exception e) {
			result = null;
		}
		return result;
	}

	/** 成功时 obj 为应答文本；失败发 what 0 */
	protected void onPostExecute(String result) {
		sendMessage(result == null ? 0 : ZddXHttpApi.REQUEST_TYPE_INVITE_USER_DETAIL, result, 0, 0);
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
