/*
 * Routes clicks on OrderShareActivity views: the tv_order_share view triggers sharing, and any
 * other view this listener is set on opens the preview.
 */
package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;

/**
 * Click listener that reaches its owning activity.
 */
class OrderShareClickListener implements View.OnClickListener {
	OrderShareActivity activity;

	static {
		fixHelper.fixfunc(new int[]{2157, 2158});
	}

	OrderShareClickListener(OrderShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_order_share) {
			OrderShareActivity.onShare(activity);
		} else {
			OrderShareActivity.onPreview(activity);
		}
	}
}
