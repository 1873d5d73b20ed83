/*
 * Login callback bound to a QQLoginActivity. A completed login calls the activity's login with two
 * nulls and drops the response, while errors and cancels cause no action.
 */
package com.solvitec.shareandlogin.qq;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class ActivityLoginListener implements IUiListener {

	QQLoginActivity loginActivity;

	ActivityLoginListener(QQLoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public void onComplete(Object response) {
		loginActivity.login(null, null);
	}

	@Override
	public void onError(UiError e) {

	}

	@Override
	public void onCancel() {

	}

}
