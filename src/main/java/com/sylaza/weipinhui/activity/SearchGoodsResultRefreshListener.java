package com.sylaza.weipinhui.activity;

import android.widget.ListView;

import com.ali.fixHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Called by the pull-to-refresh library when the user pulls the list; keeps the activity it was
 * built for.
 */
class SearchGoodsResultRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	SearchGoodsResultActivity activity;
	static{fixHelper.fixfunc(new int[]{3467, 3468});}
	SearchGoodsResultRefreshListener(SearchGoodsResultActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
	}

}
