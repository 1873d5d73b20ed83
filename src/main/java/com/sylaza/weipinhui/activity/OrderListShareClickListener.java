/*
 * Click listener for an order row's share button: it captures the row's title, text, image url,
 * link, phone and id when built, and on a click hands them to OrderFragment.shareOrder.
 */
package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

class OrderListShareClickListener implements View.OnClickListener {
	OrderFragment.MyListAdapter adapter;
	int id;
	String imgUrl;
	String telphone;
	String text;
	String title;
	String url;

	static {
		fixHelper.fixfunc(new int[]{3593, 3594});
	}

	OrderListShareClickListener(OrderFragment.MyListAdapter adapter, String title, String text,
			String imgUrl, String url, String telphone, int id) {
		this.adapter = adapter;
		this.title = title;
		this.text = text;
		this.imgUrl = imgUrl;
		this.url = url;
		this.telphone = telphone;
		this.id = id;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		// The fragment is fetched from the adapter at click time and passed first.
		OrderFragment.shareOrder(adapter.getFragment(), title, text, imgUrl, url,
				telphone, id);
	}
}
