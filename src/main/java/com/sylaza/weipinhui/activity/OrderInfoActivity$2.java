package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Long-click listener. Its boolean result tells Android whether the long press was consumed.
 */
class OrderInfoActivity$2 implements View.OnLongClickListener {
	OrderInfoActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{4864, 4865});
	}

	OrderInfoActivity$2(OrderInfoActivity activity) {
		this$0 = activity;
	}

	@Override
	public native boolean onLongClick(View v);
}
