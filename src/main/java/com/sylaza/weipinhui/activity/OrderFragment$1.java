package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

/**
 * Handler tied to one OrderFragment. It runs on the Looper of the thread that created it.
 */
class OrderFragment$1 extends Handler {
	OrderFragment this$0;

	static {
		fixHelper.fixfunc(new int[]{2989, 2990});
	}

	OrderFragment$1(OrderFragment fragment) {
		this$0 = fragment;
	}

	@Override
	public native void handleMessage(Message msg);
}
