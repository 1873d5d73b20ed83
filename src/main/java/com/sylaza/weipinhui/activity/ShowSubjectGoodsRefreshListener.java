/*
 * Turns the pull direction into a page request for the subject list. Pulling from the end loads
 * the next page, and any other mode reloads page 1.
 */
package com.sylaza.weipinhui.activity;

import android.widget.ListView;

import com.ali.fixHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh listener. Its activity field must be the owning activity, since the callback reaches it
 * through that field.
 */
class ShowSubjectGoodsRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	ShowSubjectGoodsActivity activity;
	static {
		fixHelper.fixfunc(new int[]{2562, 2563});
	}
	ShowSubjectGoodsRefreshListener(ShowSubjectGoodsActivity activity) {
		this.activity = activity;
	}

	// 下拉刷新第一页，上拉加载下一页
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
			ShowSubjectGoodsActivity.setPage(activity, ShowSubjectGoodsActivity.getPage(activity) + 1);
		} else {
			ShowSubjectGoodsActivity.setPage(activity, 1);
		}
		// The new page goes to getGoodsData with false and the current keywords. A failed later
		// page is rolled back by the handler, so if page 2 fails the page returns to 1.
		ShowSubjectGoodsActivity.getGoodsData(activity, false, ShowSubjectGoodsActivity.getPage(activity),
				ShowSubjectGoodsActivity.getKeywords(activity));
	}
}
