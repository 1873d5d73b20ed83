package com.sylaza.weipinhui.activity;

import android.support.v4.view.ViewPager;

import com.ali.fixHelper;
import com.sylaza.weipinhui.added.ui.homepage.HomePageBannerViewHolder;

class RecommendFragmentNewBannerPageListener
  implements ViewPager.OnPageChangeListener
{
  RecommendFragmentNew.MyListAdapter adapter;
  /**
   * Holder captured when the listener was made, so each banner pager reports to its own holder
   * even after setBannerViewsHolder replaces bannerViewsHolder.
   */
  HomePageBannerViewHolder holder;

  static
  {
    fixHelper.fixfunc(new int[]{2725, 2726, 2727, 2728});
  }

  RecommendFragmentNewBannerPageListener(RecommendFragmentNew.MyListAdapter adapter, HomePageBannerViewHolder holder)
  {
    this.adapter = adapter;
    this.holder = holder;
  }

  /**
   * state is ViewPager's SCROLL_STATE_IDLE, SCROLL_STATE_DRAGGING or SCROLL_STATE_SETTLING.
   */
  public void onPageScrollStateChanged(int state) {
    RecommendFragmentNew.setBannerScrollState(adapter.fragment(), state);
  }

  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  /** 指示圆点跟着页面走 */
  public void onPageSelected(int position) {
    holder.mRadioGroup.check(position);
  }
}
