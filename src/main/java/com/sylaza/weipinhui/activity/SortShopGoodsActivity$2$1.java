package com.sylaza.weipinhui.activity;

import com.ali.fixHelper;

/**
 * Runnable created from the touch listener. this$1 is that listener, not the activity.
 */
class SortShopGoodsActivity$2$1 implements Runnable {
	SortShopGoodsActivity$2 this$1;
	static {
		fixHelper.fixfunc(new int[]{4431, 4432});
	}
	SortShopGoodsActivity$2$1(SortShopGoodsActivity$2 touchListener) {
		this.this$1 = touchListener;
	}

	@Override
	public native void run();
}
