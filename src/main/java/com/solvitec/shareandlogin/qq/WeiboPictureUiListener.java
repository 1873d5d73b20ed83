package com.solvitec.shareandlogin.qq;

import android.app.Activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Receives the result of sendPictureAndText2TencentWeibo. Every outcome is ignored.
 */
class WeiboPictureUiListener implements IUiListener {

	Activity activity;
	QQContext qqContext;

	WeiboPictureUiListener(QQContext qqContext, Activity activity) {
		this.activity = activity;
		this.qqContext = qqContext;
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
