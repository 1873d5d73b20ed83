package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

/**
 * Message handler for OrderInfoActivity. It runs on the Looper of the thread that constructed it.
 */
class OrderInfoActivity$3 extends Handler {
	OrderInfoActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{5129, 5130});
	}

	OrderInfoActivity$3(OrderInfoActivity activity) {
		this$0 = activity;
	}

	@Override
	public native void handleMessage(Message msg);
}
