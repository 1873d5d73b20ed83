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
  public native void onRefresh(PullToRefreshBase<ListView> refreshView);
}
