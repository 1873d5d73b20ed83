package com.sylaza.weipinhui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ShopRefreshListener
  implements PullToRefreshBase.OnRefreshListener<ListView>
{
  MyShopFragmentNew fragment;

  ShopRefreshListener(MyShopFragmentNew fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh(PullToRefreshBase<ListView> refreshView)
  {
    // Jumps the list back to its first row whenever a pull-to-refresh starts.
    refreshView.getRefreshableView().setSelection(0);
  }
}
