/*
 * Maps the pull direction to a page number on OrderFragment and requests that page;
 * OrderListHandler rolls the page back when a later page fails or comes back empty.
 */
package com.sylaza.weipinhui.activity;

import android.widget.ListView;

import com.ali.fixHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh callback for a ListView. It keeps the fragment it was built for.
 */
class OrderListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	OrderFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{2786, 2787});
	}

	OrderListRefreshListener(OrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// 下拉刷新回到第一页，上拉加载下一页
		if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
			OrderFragment.setPage(fragment, 0);
		} else {
			// Pulling from the end bumps the page, e.g. from 2 to 3, before the request is made.
			OrderFragment.setPage(fragment, OrderFragment.getPage(fragment) + 1);
		}
		OrderFragment.requestOrders(fragment);
	}

}
