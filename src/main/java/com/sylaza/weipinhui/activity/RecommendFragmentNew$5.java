package com.sylaza.weipinhui.activity;

import android.widget.ListView;

import com.ali.fixHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RecommendFragmentNew$5
  implements PullToRefreshBase.OnRefreshListener<ListView>
{
  /**
   * Set once at construction; the refresh listener keeps the fragment reachable while it stays
   * registered.
   */
  RecommendFragmentNew this$0;

  static
  {
    fixHelper.fixfunc(new int[]{1073, 1074});
  }

  RecommendFragmentNew$5(RecommendFragmentNew fragment)
  {
    this.this$0 = fragment;
  }

  /**
   * 上拉：取下一页商品
   */
  public void onRefresh(PullToRefreshBase<ListView> refreshView) {
    int page = RecommendFragmentNew.access$802(this$0, RecommendFragmentNew.access$800(this$0) + 1);
    RecommendFragmentNew.access$1100(this$0, true, page, RecommendFragmentNew.access$900(this$0),
        RecommendFragmentNew.access$1000(this$0));
  }
}
