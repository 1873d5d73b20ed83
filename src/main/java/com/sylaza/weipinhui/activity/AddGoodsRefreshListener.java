/*
 * Turns a pull gesture on the goods list into a library reload. Pulling from the end advances the
 * page by one, any other mode resets it to page 1, and getGoodsLibrary is called in both cases.
 */
package com.sylaza.weipinhui.activity;

import android.widget.ListView;

import com.ali.fixHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh listener. refreshView is the widget that fired, typed as PullToRefreshBase over
 * ListView.
 */
class AddGoodsRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    AddGoodsActivity2 activity;

    AddGoodsRefreshListener(AddGoodsActivity2 activity) {
        this.activity = activity;
    }

    static {
        fixHelper.fixfunc(new int[]{752, 753});
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // 上拉加载下一页，下拉从第一页重新加载
        if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
            // If that page comes back empty, AddGoodsHandler steps the counter back.
            AddGoodsActivity2.setPage(activity, AddGoodsActivity2.getPage(activity) + 1);
        } else {
            AddGoodsActivity2.setPage(activity, 1);
        }
        AddGoodsActivity2.getGoodsLibrary(activity);
    }
}
