package com.sylaza.weipinhui.activity;

import android.widget.ListView;

import com.ali.fixHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh listener. this$0 must be the owning activity, since the callback reaches it
 * through that field.
 */
class ShowSubjectGoodsActivity$1 implements PullToRefreshBase.OnRefreshListener<ListView> {
	ShowSubjectGoodsActivity this$0;
	static {
		fixHelper.fixfunc(new int[]{2562, 2563});
	}
	ShowSubjectGoodsActivity$1(ShowSubjectGoodsActivity activity) {
		this.this$0 = activity;
	}

	@Override
	public native void onRefresh(PullToRefreshBase<ListView> refreshView);
}
