/*
 * Turns each pull gesture on the category goods list into a request for one page of that category,
 * keeping the page counter on the activity.
 */
package com.sylaza.weipinhui.activity;

import android.widget.ListView;

import com.ali.fixHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ShowCategoryGoodsRefreshListener
  implements PullToRefreshBase.OnRefreshListener<ListView>
{
  ShowCategoryGoodsActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 681, 682 });
  }
  
  ShowCategoryGoodsRefreshListener(ShowCategoryGoodsActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onRefresh(PullToRefreshBase<ListView> refreshView)
  {
    // 下拉刷新第一页，上拉加载下一页
    if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
      // For example, with page at 2, a pull from the end sets it to 3 and requests "3", while a
      // pull from the start resets it to 1 and requests "1".
      ShowCategoryGoodsActivity.setPage(activity, ShowCategoryGoodsActivity.getPage(activity) + 1);
    } else {
      ShowCategoryGoodsActivity.setPage(activity, 1);
    }
    ShowCategoryGoodsActivity.getGoodsByCategory(activity, ShowCategoryGoodsActivity.getCategoryId(activity),
        String.valueOf(ShowCategoryGoodsActivity.getPage(activity)));
  }
}
