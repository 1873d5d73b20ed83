/*
 * Receives the result of QQContext.login and passes the reply to the callback. It then installs
 * the reply as the SDK session and requests the user's profile, which OpenIdUiListener reports
 * through the same callback. A successful login therefore calls onComplete twice: first with the
 * raw reply, then with the profile summary.
 */
package com.solvitec.shareandlogin.qq;

import android.app.Activity;

import com.solvitec.shareandlogin.qq.QQContext.LoginCallback;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class LoginListener implements IUiListener {

	QQContext qqContext;
	LoginCallback loginCallback;
	Activity activity;

	LoginListener(QQContext qqContext, LoginCallback loginCallback,
			Activity activity) {
		this.qqContext = qqContext;
		this.loginCallback = loginCallback;
		this.activity = activity;
	}

	@Override
	public void onComplete(Object response) {
		JSONObject object = (JSONObject) response;
		// A null or empty reply stops here and the callback is never told.
		if (object == null || object.length() == 0) {
			return;
		}
		try {
			// The openid is read first, so a response without one ends in onError before any completion.
			String openId = object.getString("openid");
			loginCallback.onComplete(object);
			// This has to run before UserInfo is built from the SDK token. If a field is missing,
			// the session is left as it was.
			qqContext.initOpenidAndToken(object);
			// 用加载好的openId、token请求用户信息
			UserInfo qqInfo = new UserInfo(activity, qqContext.getTencent()
					.getQQToken());
			qqInfo.getUserInfo(new OpenIdUiListener(this,openId));
		} catch (Exception e) {
			loginCallback.onError(e.getMessage());
		}
	}

	@Override
	public void onError(UiError e) {
		loginCallback.onError(e.errorMessage);
	}

	@Override
	public void onCancel() {
		loginCallback.onCancel();
	}

}
