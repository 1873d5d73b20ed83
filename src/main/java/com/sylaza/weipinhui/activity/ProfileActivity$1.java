package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

/**
 * Handler tied to one ProfileActivity and to the Looper of its constructing thread.
 */
class ProfileActivity$1 extends Handler {
	ProfileActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{286, 287});
	}

	ProfileActivity$1(ProfileActivity activity) {
		this$0 = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		this$0.handleMessage(msg);
	}
}
