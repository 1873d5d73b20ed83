/*
 * Applies each drag step in the shop goods grid to the activity's list at once, and leaves the
 * redraw until the finger lifts.
 */
package com.sylaza.weipinhui.activity;

import com.ali.fixHelper;
import com.sylaza.weipinhui.added.ui.view.DragGridView;

import java.util.ArrayList;

/**
 * Drag-grid listener. onChange receives the from and to positions of a move.
 */
class SortShopGoodsChangeListener implements DragGridView.OnChanageListener {
	SortShopGoodsActivity activity;
	static {
		fixHelper.fixfunc(new int[]{4618, 4619});
	}
	SortShopGoodsChangeListener(SortShopGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChange(int from, int to) {
		// 拖动经过另一项：数据里移过去，松手后再刷新
		ArrayList list = SortShopGoodsActivity.getGoodsList(activity);
		// Removing and then inserting moves one item: with the list A, B, C, a move from 0 to 2
		// gives B, C, A.
		list.add(to, list.remove(from));
		SortShopGoodsActivity.setToPosition(activity, to);
		SortShopGoodsActivity.setShouldRefreshView(activity, true);
	}
}
