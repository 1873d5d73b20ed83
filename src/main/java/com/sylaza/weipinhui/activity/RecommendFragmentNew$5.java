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

  public native void onRefresh(PullToRefreshBase<ListView> refreshView);
}
