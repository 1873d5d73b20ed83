/*
 * Turns the profile reply into a small object holding the openid kept from login, the nickname and
 * figureurl_qq_2, and passes it to the login callback.
 */
package com.solvitec.shareandlogin.qq;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class OpenIdUiListener implements IUiListener {

	LoginListener loginListener;
	String openid;

	OpenIdUiListener(LoginListener loginListener,String openid) {
		this.loginListener = loginListener;
		this.openid = openid;
	}

	@Override
	public void onComplete(Object response) {
		JSONObject userinfo = (JSONObject) response;
		JSONObject resultInfo;
		try {
			resultInfo = new JSONObject();
			resultInfo.put("openid", openid);
			resultInfo.put("nickname", userinfo.getString("nickname"));
			resultInfo.put("figureurl_qq_2", userinfo.getString("figureurl_qq_2"));
			loginListener.loginCallback.onComplete(resultInfo);
		} catch (Exception e) {
			// A reply missing either profile field makes getString throw, and the callback then
			// gets this fixed error text.
			loginListener.loginCallback.onError("登录获取个人信息错误");
		}
	}

	@Override
	public void onError(UiError e) {
		loginListener.loginCallback.onError("登录获取个人信息错误");
	}

	/**
	 * A cancelled profile request reaches the callback neither as a completion nor as an error.
	 */
	@Override
	public void onCancel() {
		
	}

}
