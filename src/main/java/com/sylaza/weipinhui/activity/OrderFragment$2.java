package com.sylaza.weipinhui.activity;

import android.widget.ListView;

import com.ali.fixHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh callback for a ListView. It keeps the fragment it was built for in this$0.
 */
class OrderFragment$2 implements PullToRefreshBase.OnRefreshListener<ListView> {
	OrderFragment this$0;

	static {
		fixHelper.fixfunc(new int[]{2786, 2787});
	}

	OrderFragment$2(OrderFragment fragment) {
		this$0 = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// 下拉刷新回到第一页，上拉加载下一页
		if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
			OrderFragment.access$702(this$0, 0);
		} else {
			OrderFragment.access$702(this$0, OrderFragment.access$700(this$0) + 1);
		}
		OrderFragment.access$800(this$0);
	}

}
