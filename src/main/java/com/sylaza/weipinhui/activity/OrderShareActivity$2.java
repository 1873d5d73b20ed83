package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

/**
 * Handler for OrderShareActivity, bound to the Looper of the constructing thread.
 */
class OrderShareActivity$2 extends Handler {
	OrderShareActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{2163, 2164});
	}

	OrderShareActivity$2(OrderShareActivity activity) {
		this$0 = activity;
	}

	@Override
	public native void handleMessage(Message msg);
}
