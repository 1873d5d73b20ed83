/*
 * Chooses from the pull direction whether the shop list loads its next page or reloads from the
 * top. The fragment call is deferred with post, so it runs after this refresh callback has
 * returned.
 */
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
    // 上拉加载下一页；下拉回到第一行并重新加载
    if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
      refreshView.post(new RefreshRunnable(fragment));
      return;
    }
    // The list jumps to its first row before the reload, so the new page 1 is shown from the top.
    refreshView.getRefreshableView().setSelection(0);
    refreshView.post(new ReloadRunnable(fragment));
  }
}
