/*
 * Offers a dialog to call or text the consignee number shown on OrderInfoActivity; the number is
 * read at click time and handed to both button listeners.
 */
package com.sylaza.weipinhui.activity;

import android.app.AlertDialog;
import android.view.View;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;

/**
 * Click listener for OrderInfoActivity. It is the owner passed to both dialog listeners,
 * OrderInfoCallListener and OrderInfoSmsListener.
 */
class OrderInfoPhoneClickListener implements View.OnClickListener {
	OrderInfoActivity activity;

	static {
		fixHelper.fixfunc(new int[]{5122, 5123});
	}

	OrderInfoPhoneClickListener(OrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 联系收货人：打电话或发短信
		String phone = OrderInfoActivity.getPhoneNumberView(activity).getText().toString();
		// With an empty number view no dialog opens, so neither listener is ever built with an
		// empty phone.
		if (phone.length() == 0) {
			return;
		}
		new AlertDialog.Builder(activity)
				.setTitle(R.string.order_info_conact_consignee)
				.setMessage(phone)
				.setPositiveButton(R.string.order_info_make_call, new OrderInfoCallListener(this, phone))
				.setNegativeButton(R.string.order_info_send_sms, new OrderInfoSmsListener(this, phone))
				.show();
	}
}
