package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class SaleCompanyActivityHandler extends Handler {
	static {
		fixHelper.fixfunc(new int[]{2269
,2270
});
	}

	SaleCompanyActivity saleCompanyActivity;

	SaleCompanyActivityHandler(SaleCompanyActivity saleCompanyActivity){
		// The implicit super() ties this handler to the Looper of the creating thread.
		this.saleCompanyActivity = saleCompanyActivity;
	}

	@Override
	public native void handleMessage(Message msg);
}
