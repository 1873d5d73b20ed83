/*
 * Keeps the category pager's dots in step with its page; the other pager callbacks do nothing.
 */
package com.sylaza.weipinhui.activity;

import android.support.v4.view.ViewPager;

import com.ali.fixHelper;
import com.sylaza.weipinhui.added.ui.homepage.HomePageCatogoryViewHolder;

class RecommendFragmentNewCategoryPageListener
  implements ViewPager.OnPageChangeListener
{
  RecommendFragmentNew.MyListAdapter adapter;
  HomePageCatogoryViewHolder holder;

  static
  {
    fixHelper.fixfunc(new int[]{2864, 2865, 2866, 2867});
  }

  RecommendFragmentNewCategoryPageListener(RecommendFragmentNew.MyListAdapter adapter, HomePageCatogoryViewHolder holder)
  {
    this.adapter = adapter;
    this.holder = holder;
  }

  public void onPageScrollStateChanged(int state) {
  }

  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  public void onPageSelected(int position) {
    // Page indexes equal the RadioButton ids given in addIndicators, so checking the index selects
    // the matching dot.
    holder.mRadioGroup.check(position);
  }
}
