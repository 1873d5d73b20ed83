package com.sylaza.weipinhui.activity;

import android.widget.ListView;

import com.ali.fixHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ShowCategoryGoodsActivity$1
  implements PullToRefreshBase.OnRefreshListener<ListView>
{
  ShowCategoryGoodsActivity this$0;
  
  static
  {
    // Runs once at class initialisation, before the first refresh callback.
    fixHelper.fixfunc(new int[] { 681, 682 });
  }
  
  ShowCategoryGoodsActivity$1(ShowCategoryGoodsActivity outer)
  {
    this$0 = outer;
  }
  
  /**
   * Called by the pull-to-refresh list when the user pulls. The list being refreshed arrives as
   * refreshView.
   */
  @Override
  public void onRefresh(PullToRefreshBase<ListView> refreshView)
  {
    // 下拉刷新第一页，上拉加载下一页
    if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
      ShowCategoryGoodsActivity.access$002(this$0, ShowCategoryGoodsActivity.access$000(this$0) + 1);
    } else {
      ShowCategoryGoodsActivity.access$002(this$0, 1);
    }
    ShowCategoryGoodsActivity.access$200(this$0, ShowCategoryGoodsActivity.access$100(this$0),
        String.valueOf(ShowCategoryGoodsActivity.access$000(this$0)));
  }
}
