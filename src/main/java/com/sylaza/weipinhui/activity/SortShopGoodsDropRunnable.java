/*
 * Runs after a drag ends to redraw the grid from the reordered list and scroll to the drop
 * position.
 */
package com.sylaza.weipinhui.activity;

import android.widget.BaseAdapter;

import com.ali.fixHelper;
import com.sylaza.weipinhui.added.ui.view.DragGridView;

/**
 * Runnable created from the touch listener; touchListener is that listener, not the activity.
 */
class SortShopGoodsDropRunnable implements Runnable {
	SortShopGoodsTouchListener touchListener;
	static {
		fixHelper.fixfunc(new int[]{4431, 4432});
	}
	SortShopGoodsDropRunnable(SortShopGoodsTouchListener touchListener) {
		this.touchListener = touchListener;
	}

	@Override
	public void run() {
		// 松手后按新的顺序刷新，并停在放下的位置
		SortShopGoodsActivity activity = touchListener.activity;
		// The flag is cleared first, so a later touch-up does not post another redraw unless a new
		// move sets it again.
		SortShopGoodsActivity.setShouldRefreshView(activity, false);
		DragGridView grid = SortShopGoodsActivity.getGridView(activity);
		((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
		grid.setSelection(SortShopGoodsActivity.getToPosition(activity));
	}
}
