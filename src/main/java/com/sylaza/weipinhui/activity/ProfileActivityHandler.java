/*
 * Forwards every message to ProfileActivity.handleMessage, so parsing and UI updates stay in the
 * activity.
 */
package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class ProfileActivityHandler extends Handler {
	ProfileActivity activity;

	static {
		fixHelper.fixfunc(new int[]{286, 287});
	}

	ProfileActivityHandler(ProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.handleMessage(msg);
	}
}
