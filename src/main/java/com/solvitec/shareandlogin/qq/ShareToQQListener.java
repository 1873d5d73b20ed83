package com.solvitec.shareandlogin.qq;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Share results are ignored, and no outcome reaches the caller of doShareToQQ.
 */
class ShareToQQListener implements IUiListener {

	ShareToQQRunnable shareToQQRunnable;

	ShareToQQListener(ShareToQQRunnable shareToQQRunnable) {
		this.shareToQQRunnable = shareToQQRunnable;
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
