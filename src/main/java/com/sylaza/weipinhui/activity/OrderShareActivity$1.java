package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener that reaches its owning activity through this$0.
 */
class OrderShareActivity$1 implements View.OnClickListener {
	OrderShareActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{2157, 2158});
	}

	OrderShareActivity$1(OrderShareActivity activity) {
		this$0 = activity;
	}

	@Override
	public native void onClick(View v);
}
