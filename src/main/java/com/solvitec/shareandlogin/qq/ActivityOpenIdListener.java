/*
 * Keeps the login listener and openid it is given at construction. None of its three callbacks
 * reads them or takes any action, so every result passed to it is dropped.
 */
package com.solvitec.shareandlogin.qq;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class ActivityOpenIdListener implements IUiListener {

	ActivityLoginListener loginListener;
	String openid;

	ActivityOpenIdListener(ActivityLoginListener loginListener,String openid) {
		this.loginListener = loginListener;
		this.openid = openid;
	}

	@Override
	public void onComplete(Object response) {
	}

	@Override
	public void onError(UiError e) {
	}

	@Override
	public void onCancel() {
		
	}

}
