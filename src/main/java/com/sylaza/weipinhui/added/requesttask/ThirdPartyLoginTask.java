/*
 * Logs in with a third-party identity through "ThirdPartyLogin" and turns the reply into one of
 * three what codes for the Handler. On the success state it stores access_token in the
 * added-package SharedPreferencesUtil and the phone number through the util-package one, then
 * sends WHAT_LOGIN_SUCCESS. State "201" sends WHAT_NEED_BIND_PHONE. Anything else shows a toast
 * and sends 0. The static params builder is shared with ThirdPartyBindMobileTask.
 */
package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.added.SharedPreferencesUtil;
import com.sylaza.weipinhui.http.ZddXHttpApi;
import com.sylaza.weipinhui.task.PublicAsyncTask;
import com.sylaza.weipinhui.util.HttpUtil;
import com.sylaza.weipinhui.util.ToastUtil;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * 三方登录任务，openId 为三方id，platform 为三方平台
 * */
public class ThirdPartyLoginTask  extends PublicAsyncTask {

	/**
	 * Built once in the constructor and sent unchanged by doInBackground, which ignores its
	 * execute arguments.
	 */
	private HashMap<String,Object> params;

	static {
		fixHelper.fixfunc(new int[]{4349, 4350, 4351, 4352, 4353});
	}
	
	public ThirdPartyLoginTask(Context mContext, Handler mHandler,String openId, String platform, String nickname,
			String avatar, String gender, String unionId) {
		super(mContext, mHandler);
		params = params(openId, platform, nickname, avatar, gender, unionId);
	}

	/** 登录成功（令牌已保存） */
	public static final int WHAT_LOGIN_SUCCESS = 1;
	/** 新的三方帐号：须先绑定手机（服务器应答 201） */
	public static final int WHAT_NEED_BIND_PHONE = 2;
	public static final String CODE_NEED_BIND_PHONE = "201";

	/**
	 * Any of the six values may be null. HashMap stores null values, so the key is still present
	 * in the request map.
	 */
	static HashMap<String, Object> params(String openId, String platform, String nickname, String avatar,
			String gender, String unionId) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("openId", openId);
		params.put("platform", platform);
		params.put("nickname", nickname);
		params.put("avatar", avatar);
		params.put("gender", gender);
		params.put("unionId", unionId);
		return params;
	}
	
	@Override
	protected String doInBackground(String... arg0) {
		return HttpUtil.getHttpObject("ThirdPartyLogin", this.params, mContext);
	}

	/** what：1 已登录，2 须绑定手机，0 失败（已提示） */
	protected void onPostExecute(String result) {
		try {
			// A null or malformed result throws here, goes to the catch, and shows the no-network
			// toast.
			JSONObject body = new JSONObject(result);
			// optString returns an empty string when the state is absent. Such a reply matches
			// neither code and falls through to the message toast.
			String code = body.optString(ZddXHttpApi.RETURN_VALUE_STATE);
			if (ZddXHttpApi.RETURN_VALUE_STATE_SUCCESS.equals(code)) {
				JSONObject data = body.getJSONObject(ZddXHttpApi.RETURN_VALUE_CONTENT);
				// Even when the state is success, a missing content object or a missing
				// access_token throws. That path ends in the no-network toast and what 0, and no
				// token is saved.
				new SharedPreferencesUtil(mContext).putString("access_token", data.getString("access_token"));
				// optString yields an empty string when phone is absent, so a reply without a
				// phone number still logs in.
				com.sylaza.weipinhui.util.SharedPreferencesUtil.setPhoneNumber(data.optString("phone"));
				sendMessage(WHAT_LOGIN_SUCCESS, null, 0, 0);
				return;
			}
			if (CODE_NEED_BIND_PHONE.equals(code)) {
				sendMessage(WHAT_NEED_BIND_PHONE, null, 0, 0);
				return;
			}
			// Shows the server's own message. Execution then continues to the what 0 message
			// below.
			ToastUtil.showToast(body.optString(ZddXHttpApi.RETURN_VALUE_MESSAGE));
		} catch (Exception e) {
			// Any exception in the block lands here, including a parse failure on a reply that did
			// arrive, and each one shows the same no-network toast.
			ToastUtil.showLongToast(R.string.err_no_net_toast);
		}
		// The success branch and the bind-phone branch return early and never reach this line.
		// Both failure paths end here.
		sendMessage(0, null, 0, 0);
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
