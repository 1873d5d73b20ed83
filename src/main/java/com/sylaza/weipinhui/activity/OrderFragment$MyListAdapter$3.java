package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener that holds only a row's integer id, fixed at construction.
 */
class OrderFragment$MyListAdapter$3 implements View.OnClickListener {
	OrderFragment.MyListAdapter this$1;
	int val$id;

	static {
		fixHelper.fixfunc(new int[]{3570, 3571});
	}

	OrderFragment$MyListAdapter$3(OrderFragment.MyListAdapter adapter, int id) {
		this$1 = adapter;
		val$id = id;
	}

	@Override
	public native void onClick(View v);
}
