package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Row click listener. Each instance keeps the url it was given at construction.
 */
class OrderFragment$MyListAdapter$1 implements View.OnClickListener {
	OrderFragment.MyListAdapter this$1;
	String val$url;

	static {
		fixHelper.fixfunc(new int[]{3623, 3624});
	}

	OrderFragment$MyListAdapter$1(OrderFragment.MyListAdapter adapter, String url) {
		this$1 = adapter;
		val$url = url;
	}

	@Override
	public native void onClick(View v);

}
