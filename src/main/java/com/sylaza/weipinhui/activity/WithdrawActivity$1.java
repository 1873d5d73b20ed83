package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

/**
 * Handler whose handleMessage runs on the looper of the thread that created it.
 */
class WithdrawActivity$1 extends Handler {
	WithdrawActivity this$0;
	static {
		fixHelper.fixfunc(new int[]{3773, 3774});
	}
	WithdrawActivity$1(WithdrawActivity activity) {
		this.this$0 = activity;
	}

	@Override
	public native void handleMessage(Message msg);
}
