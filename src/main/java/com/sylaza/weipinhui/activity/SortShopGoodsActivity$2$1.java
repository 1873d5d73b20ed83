package com.sylaza.weipinhui.activity;

import android.widget.BaseAdapter;

import com.ali.fixHelper;
import com.sylaza.weipinhui.added.ui.view.DragGridView;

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
	public void run() {
		// 松手后按新的顺序刷新，并停在放下的位置
		SortShopGoodsActivity activity = this$1.this$0;
		SortShopGoodsActivity.access$402(activity, false);
		DragGridView grid = SortShopGoodsActivity.access$100(activity);
		((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
		grid.setSelection(SortShopGoodsActivity.access$500(activity));
	}
}
