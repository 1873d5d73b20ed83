package com.solvitec.shareandlogin.qq;

import android.app.Activity;
import android.widget.Toast;

import com.solvitec.shareandlogin.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * Receives the result of sendPictureAndText2TencentWeibo and tells it in a toast: "ret" 0 in the reply is a
 * sent post; a cancelled post shows nothing.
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
		int ret = response instanceof JSONObject ? ((JSONObject) response).optInt("ret") : -1;
		Toast.makeText(activity, ret == 0 ? R.string.share_success : R.string.share_fail, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError(UiError e) {
		Toast.makeText(activity, activity.getString(R.string.share_fail) + " " + e.errorMessage, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCancel() {
	}
}
