/*
 * Click listener for an order row's image that keeps the url it was built with and opens it
 * through the clicked view's context.
 */
package com.sylaza.weipinhui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ali.fixHelper;

class OrderListImageClickListener implements View.OnClickListener {
	OrderFragment.MyListAdapter adapter;
	String url;

	static {
		fixHelper.fixfunc(new int[]{3623, 3624});
	}

	OrderListImageClickListener(OrderFragment.MyListAdapter adapter, String url) {
		this.adapter = adapter;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		// A null or empty url does nothing, so rows without a link start no intent.
		if (url != null && url.length() > 0) {
			v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
	}

}
