package com.sylaza.weipinhui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ali.fixHelper;

/**
 * Second dialog button listener over the same kind of captured phone number; which identifies the
 * pressed button.
 */
class OrderInfoSmsListener implements DialogInterface.OnClickListener {
	OrderInfoPhoneClickListener listener;
	String phone;

	static {
		fixHelper.fixfunc(new int[]{2681, 2682});
	}

	OrderInfoSmsListener(OrderInfoPhoneClickListener listener, String phone) {
		this.listener = listener;
		this.phone = phone;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		listener.activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone)));
	}
}
