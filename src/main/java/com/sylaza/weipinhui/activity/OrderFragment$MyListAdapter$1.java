package com.sylaza.weipinhui.activity;

import android.content.Intent;
import android.net.Uri;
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
	public void onClick(View v) {
		if (val$url != null && val$url.length() > 0) {
			v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(val$url)));
		}
	}

}
