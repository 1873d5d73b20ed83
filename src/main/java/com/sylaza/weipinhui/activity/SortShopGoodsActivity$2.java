package com.sylaza.weipinhui.activity;

import android.view.MotionEvent;
import android.view.View;

import com.ali.fixHelper;

/**
 * Touch listener on the grid. Returning true consumes the event so later handling does not see it.
 */
class SortShopGoodsActivity$2 implements View.OnTouchListener {
	SortShopGoodsActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{4595, 4596});
	}
	SortShopGoodsActivity$2(SortShopGoodsActivity activity) {
		this.this$0 = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
				&& SortShopGoodsActivity.access$400(this$0)) {
			v.post(new SortShopGoodsActivity$2$1(this));
		}
		return false;
	}
}
