package com.sylaza.weipinhui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ali.fixHelper;

/**
 * Second dialog button listener over the same kind of captured inputStr; which identifies the
 * pressed button.
 */
class OrderInfoActivity$4$2 implements DialogInterface.OnClickListener {
	OrderInfoActivity$4 this$1;
	String val$inputStr;

	static {
		fixHelper.fixfunc(new int[]{2681, 2682});
	}

	OrderInfoActivity$4$2(OrderInfoActivity$4 listener, String inputStr) {
		this$1 = listener;
		val$inputStr = inputStr;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this$1.this$0.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + val$inputStr)));
	}
}
