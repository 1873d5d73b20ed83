package com.sylaza.weipinhui.activity;

import com.ali.fixHelper;
import com.sylaza.weipinhui.added.ui.view.DragGridView;

import java.util.ArrayList;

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
	public void onChange(int from, int to) {
		// 拖动经过另一项：数据里移过去，松手后再刷新
		ArrayList list = SortShopGoodsActivity.access$200(this$0);
		list.add(to, list.remove(from));
		SortShopGoodsActivity.access$502(this$0, to);
		SortShopGoodsActivity.access$402(this$0, true);
	}
}
