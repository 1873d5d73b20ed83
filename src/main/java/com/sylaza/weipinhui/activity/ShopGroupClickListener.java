/*
 * Forwards clicks on the group row's views to onGroupClick, which branches on the view id.
 */
package com.sylaza.weipinhui.activity;

import android.view.View;

class ShopGroupClickListener
  implements View.OnClickListener
{
  MyShopFragmentNew fragment;

  ShopGroupClickListener(MyShopFragmentNew fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    fragment.onGroupClick(view);
  }
}
