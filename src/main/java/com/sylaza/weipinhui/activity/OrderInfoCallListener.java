package com.sylaza.weipinhui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ali.fixHelper;

/**
 * Dialog button listener owned by an OrderInfoPhoneClickListener. It keeps the phone number captured when it
 * was built; which identifies the pressed button.
 */
class OrderInfoCallListener implements DialogInterface.OnClickListener {
	OrderInfoPhoneClickListener listener;
	String phone;

	static {
		fixHelper.fixfunc(new int[]{2518, 2519});
	}

	OrderInfoCallListener(OrderInfoPhoneClickListener listener, String phone) {
		this.listener = listener;
		this.phone = phone;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		listener.activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
	}
}
