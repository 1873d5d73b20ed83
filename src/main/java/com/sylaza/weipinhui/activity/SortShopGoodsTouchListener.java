/*
 * Posts a SortShopGoodsDropRunnable when a touch on the sort grid ends or is cancelled while the
 * activity's shouldRefreshView flag is set.
 */
package com.sylaza.weipinhui.activity;

import android.view.MotionEvent;
import android.view.View;

import com.ali.fixHelper;

class SortShopGoodsTouchListener implements View.OnTouchListener {
	SortShopGoodsActivity activity;

	static {
		fixHelper.fixfunc(new int[]{4595, 4596});
	}
	SortShopGoodsTouchListener(SortShopGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
				&& SortShopGoodsActivity.shouldRefreshView(activity)) {
			v.post(new SortShopGoodsDropRunnable(this));
		}
		// Returning false leaves the event to the grid, so dragging still works.
		return false;
	}
}
