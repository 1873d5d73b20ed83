/*
 * Turns pull gestures on the results list into page changes on the activity and then starts the
 * search for that page.
 */
package com.sylaza.weipinhui.activity;

import android.widget.ListView;

import com.ali.fixHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchGoodsResultRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	SearchGoodsResultActivity activity;
	static{fixHelper.fixfunc(new int[]{3467, 3468});}
	SearchGoodsResultRefreshListener(SearchGoodsResultActivity activity) {
		this.activity = activity;
	}
	// 下拉重新搜索第一页，上拉加载下一页
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
			// The handler decrements this again if the page comes back empty or fails, so a failed
			// pull from page 2 to 3 leaves page at 2.
			activity.page++;
		} else {
			activity.page = 1;
		}
		activity.searchProduct();
	}

}
