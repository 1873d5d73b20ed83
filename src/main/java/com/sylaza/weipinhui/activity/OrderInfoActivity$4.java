package com.sylaza.weipinhui.activity;

import android.app.AlertDialog;
import android.view.View;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;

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
	public void onClick(View v) {
		// 联系收货人：打电话或发短信
		String phone = OrderInfoActivity.access$300(this$0).getText().toString();
		if (phone.length() == 0) {
			return;
		}
		new AlertDialog.Builder(this$0)
				.setTitle(R.string.order_info_conact_consignee)
				.setMessage(phone)
				.setPositiveButton(R.string.order_info_make_call, new OrderInfoActivity$4$1(this, phone))
				.setNegativeButton(R.string.order_info_send_sms, new OrderInfoActivity$4$2(this, phone))
				.show();
	}
}
