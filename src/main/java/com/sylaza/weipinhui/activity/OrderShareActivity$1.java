package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;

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
	public void onClick(View v) {
		if (v.getId() == R.id.tv_order_share) {
			OrderShareActivity.access$000(this$0);
		} else {
			OrderShareActivity.access$100(this$0);
		}
	}
}
