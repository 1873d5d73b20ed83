/*
 * Forwards long presses on goods rows to onGoodsLongClick and returns true, so the long press is
 * consumed and no click follows it.
 */
package com.sylaza.weipinhui.activity;

import android.view.View;

class ShopLongClickListener
implements View.OnLongClickListener
{
	MyShopFragmentNew fragment;

	ShopLongClickListener(MyShopFragmentNew fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public boolean onLongClick(View view)
	{
		fragment.onGoodsLongClick(view);
		return true;
	}
}
