package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Share button listener. Its constructor takes title, text, imgUrl, url, telphone and id in the
 * same order as shareOrder. All six are fixed when the listener is built.
 */
class OrderFragment$MyListAdapter$2 implements View.OnClickListener {
	OrderFragment.MyListAdapter this$1;
	int val$id;
	String val$imgUrl;
	String val$telphone;
	String val$text;
	String val$title;
	String val$url;

	static {
		fixHelper.fixfunc(new int[]{3593, 3594});
	}

	OrderFragment$MyListAdapter$2(OrderFragment.MyListAdapter adapter, String title, String text,
			String imgUrl, String url, String telphone, int id) {
		this$1 = adapter;
		val$title = title;
		val$text = text;
		val$imgUrl = imgUrl;
		val$url = url;
		val$telphone = telphone;
		val$id = id;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		OrderFragment.access$1100(this$1.getFragment(), val$title, val$text, val$imgUrl, val$url,
				val$telphone, val$id);
	}
}
