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

	// 下拉刷新第一页，上拉加载下一页
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
			ShowSubjectGoodsActivity.access$002(this$0, ShowSubjectGoodsActivity.access$000(this$0) + 1);
		} else {
			ShowSubjectGoodsActivity.access$002(this$0, 1);
		}
		ShowSubjectGoodsActivity.access$200(this$0, false, ShowSubjectGoodsActivity.access$000(this$0),
				ShowSubjectGoodsActivity.access$100(this$0));
	}
}
