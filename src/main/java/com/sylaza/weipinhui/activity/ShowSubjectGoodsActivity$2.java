package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

/**
 * A no-argument Handler binds to the looper of the constructing thread, and handleMessage runs
 * there.
 */
class ShowSubjectGoodsActivity$2 extends Handler {
	ShowSubjectGoodsActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{2570, 2571});
	}
	ShowSubjectGoodsActivity$2(ShowSubjectGoodsActivity activity) {
		this.this$0 = activity;
	}

	@Override
	public native void handleMessage(Message msg);

}
