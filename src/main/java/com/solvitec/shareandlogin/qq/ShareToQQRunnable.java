/*
 * Starts a QQ share with a prepared Bundle when run. QQContext.doShareToQQ posts it to the UI
 * thread, and ShareToQQListener reads its activity field to show the result.
 */
package com.solvitec.shareandlogin.qq;

import android.app.Activity;
import android.os.Bundle;

class ShareToQQRunnable implements Runnable {

	Bundle params;
	Activity activity;
	QQContext qqContext;

	ShareToQQRunnable(QQContext qqContext, Activity activity, Bundle params) {
		this.params = params;
		this.activity = activity;
		this.qqContext = qqContext;
	}

	public void run() {
		qqContext.getTencent().shareToQQ(activity, params,
				new ShareToQQListener(this));
	}

}
