package com.sylaza.weipinhui.activity;

import com.ali.fixHelper;
import com.sylaza.weipinhui.added.ui.view.DragGridView;

/**
 * Drag-grid listener. onChange receives the from and to positions of a move.
 */
class SortShopGoodsActivity$1 implements DragGridView.OnChanageListener {
	SortShopGoodsActivity this$0;
	static {
		fixHelper.fixfunc(new int[]{4618, 4619});
	}
	SortShopGoodsActivity$1(SortShopGoodsActivity activity) {
		this.this$0 = activity;
	}

	@Override
	public native void onChange(int from, int to);
}
