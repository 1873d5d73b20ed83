package com.solvitec.shareandlogin.qq;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Share results are ignored, and no outcome reaches the caller of doShareToQzone.
 */
class ShareToQzoneListener implements IUiListener {

	ShareToQzoneRunnable shareToQzoneRunnable;

	ShareToQzoneListener(ShareToQzoneRunnable shareToQzoneRunnable) {
		this.shareToQzoneRunnable = shareToQzoneRunnable;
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
