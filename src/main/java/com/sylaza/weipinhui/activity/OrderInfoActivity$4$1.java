package com.sylaza.weipinhui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ali.fixHelper;

/**
 * Dialog button listener owned by an OrderInfoActivity$4. It keeps the inputStr captured when it
 * was built; which identifies the pressed button.
 */
class OrderInfoActivity$4$1 implements DialogInterface.OnClickListener {
	OrderInfoActivity$4 this$1;
	String val$inputStr;

	static {
		fixHelper.fixfunc(new int[]{2518, 2519});
	}

	OrderInfoActivity$4$1(OrderInfoActivity$4 listener, String inputStr) {
		this$1 = listener;
		val$inputStr = inputStr;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this$1.this$0.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + val$inputStr)));
	}
}
