/*
 * Starts a Qzone share with a prepared Bundle when run. QQContext.doShareToQzone posts it to the
 * UI thread, and ShareToQzoneListener reads its activity field to show the result.
 */
package com.solvitec.shareandlogin.qq;

import android.app.Activity;
import android.os.Bundle;

class ShareToQzoneRunnable implements Runnable {

	Bundle params;
	Activity activity;
	QQContext qqContext;

	ShareToQzoneRunnable(QQContext qqContext, Activity activity, Bundle params) {
		this.params = params;
		this.activity = activity;
		this.qqContext = qqContext;
	}

	public void run() {

		qqContext.getTencent().shareToQzone(activity, params,
				new ShareToQzoneListener(this));

	}

}
