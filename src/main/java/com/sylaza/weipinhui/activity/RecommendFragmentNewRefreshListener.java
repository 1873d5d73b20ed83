/*
 * Pull-up on the recommended goods list bumps the page and fetches it with the fragment's current
 * sort id and sequence.
 */
package com.sylaza.weipinhui.activity;

import android.widget.ListView;

import com.ali.fixHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RecommendFragmentNewRefreshListener
  implements PullToRefreshBase.OnRefreshListener<ListView>
{
  /**
   * Set once at construction; the refresh listener keeps the fragment reachable while it stays
   * registered.
   */
  RecommendFragmentNew fragment;

  static
  {
    fixHelper.fixfunc(new int[]{1073, 1074});
  }

  RecommendFragmentNewRefreshListener(RecommendFragmentNew fragment)
  {
    this.fragment = fragment;
  }

  /**
   * 上拉：取下一页商品
   */
  public void onRefresh(PullToRefreshBase<ListView> refreshView) {
    // The value setPage returns is the page requested; e.g. page 2 becomes 3, and
    // RecommendFragmentNewHandler sets it back to 2 if page 3 fails or comes back empty.
    int page = RecommendFragmentNew.setPage(fragment, RecommendFragmentNew.getPage(fragment) + 1);
    RecommendFragmentNew.getIndexGoodsList(fragment, true, page, RecommendFragmentNew.getSortid(fragment),
        RecommendFragmentNew.getSequence(fragment));
  }
}
