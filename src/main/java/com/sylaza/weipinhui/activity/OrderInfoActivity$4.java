package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener for OrderInfoActivity. It is the owner passed to both dialog listeners, $4$1 and
 * $4$2.
 */
class OrderInfoActivity$4 implements View.OnClickListener {
	OrderInfoActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{5122, 5123});
	}

	OrderInfoActivity$4(OrderInfoActivity activity) {
		this$0 = activity;
	}

	@Override
	public native void onClick(View v);
}
