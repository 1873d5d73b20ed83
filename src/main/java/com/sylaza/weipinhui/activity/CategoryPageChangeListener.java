/*
 * Keeps the category pager's page indicator in step with its ViewPager. Each page selection passes
 * the new page index to the holder's setNow, and scroll events are ignored.
 */
package com.sylaza.weipinhui.activity;

import android.support.v4.view.ViewPager;

import com.sylaza.weipinhui.added.ui.shoppage.ShopPageCatogoryViewHolder;

class CategoryPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  MyShopFragmentNew.MyAdapter adapter;
  ShopPageCatogoryViewHolder theHolder;

  CategoryPageChangeListener(MyShopFragmentNew.MyAdapter adapter, ShopPageCatogoryViewHolder theHolder)
  {
    this.adapter = adapter;
    this.theHolder = theHolder;
  }

  @Override
  public void onPageScrollStateChanged(int state)
  {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  @Override
  public void onPageSelected(int position)
  {
	  // addCategoryView makes the same setNow call when it binds the row, so the indicator also
	  // matches after a rebind.
	  this.theHolder.setNow(position);
  }
}
