package com.sylaza.weipinhui.activity;

import android.widget.ListView;

import com.ali.fixHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh listener. refreshView is the widget that fired, typed as PullToRefreshBase over
 * ListView.
 */
class AddGoodsActivity2$6 implements PullToRefreshBase.OnRefreshListener<ListView> {
    AddGoodsActivity2 this$0;

    AddGoodsActivity2$6(AddGoodsActivity2 outer) {
        this.this$0 = outer;
    }

    // 注册由原生代码实现的方法
    static {
        fixHelper.fixfunc(new int[]{752, 753});
    }

    @Override
    public native void onRefresh(PullToRefreshBase<ListView> refreshView);
}
