package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener tied to one OrderInfoActivity through this$0.
 */
class OrderInfoActivity$1 implements View.OnClickListener {
	OrderInfoActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{4898, 4899});
	}

	OrderInfoActivity$1(OrderInfoActivity activity) {
		this$0 = activity;
	}

	@Override
	public native void onClick(View v);
}
