package com.solvitec.shareandlogin.qq;

import android.widget.Toast;

import com.solvitec.shareandlogin.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * The result of doShareToQzone is told to the user in a toast on the sharing activity; a cancelled share
 * shows nothing.
 */
class ShareToQzoneListener implements IUiListener {

	ShareToQzoneRunnable shareToQzoneRunnable;

	ShareToQzoneListener(ShareToQzoneRunnable shareToQzoneRunnable) {
		this.shareToQzoneRunnable = shareToQzoneRunnable;
	}

	@Override
	public void onComplete(Object response) {
		Toast.makeText(shareToQzoneRunnable.activity, R.string.share_success, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError(UiError e) {
		Toast.makeText(shareToQzoneRunnable.activity, shareToQzoneRunnable.activity.getString(R.string.share_fail) + " " + e.errorMessage,
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCancel() {

	}

}
