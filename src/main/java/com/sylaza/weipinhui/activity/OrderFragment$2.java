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
	public native void onRefresh(PullToRefreshBase<ListView> refreshView);

}
