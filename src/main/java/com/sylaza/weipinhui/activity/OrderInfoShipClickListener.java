/*
 * Opens the order's status url from OrderInfoActivity in whatever app handles ACTION_VIEW.
 */
package com.sylaza.weipinhui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener tied to one OrderInfoActivity.
 */
class OrderInfoShipClickListener implements View.OnClickListener {
	OrderInfoActivity activity;

	static {
		fixHelper.fixfunc(new int[]{4898, 4899});
	}

	OrderInfoShipClickListener(OrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 查看物流
		String url = OrderInfoActivity.getOrderStatusUrl(activity);
		// A null or empty url is ignored, so tapping does nothing until the activity has a url to
		// open.
		if (url != null && url.length() > 0) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
	}
}
