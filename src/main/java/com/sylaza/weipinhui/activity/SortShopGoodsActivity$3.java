package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

/**
 * Handler bound to the constructing thread's looper. Messages are handled on that thread.
 */
class SortShopGoodsActivity$3 extends Handler {
	SortShopGoodsActivity this$0;
	static {
		fixHelper.fixfunc(new int[]{4567, 4568});
	}
	SortShopGoodsActivity$3(SortShopGoodsActivity activity) {
		this.this$0 = activity;
	}

	@Override
	public native void handleMessage(Message msg);
}
