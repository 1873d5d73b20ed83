package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class SaleActivityHandler extends Handler {
	static {
		fixHelper.fixfunc(new int[]{2987
,2988
});
	}

	SaleActivity saleActivity;

	SaleActivityHandler(SaleActivity saleActivity){
		// The implicit super() binds to the creating thread's Looper; that thread must have one.
		this.saleActivity = saleActivity;
	}

	@Override
	public native void handleMessage(Message msg);
}
