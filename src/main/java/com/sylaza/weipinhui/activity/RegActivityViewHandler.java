/*
 * Handler that holds a RegActivity. handleMessage is native, so messages sent to it are processed
 * outside Java.
 */
package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class RegActivityViewHandler extends Handler {
	static {
		fixHelper.fixfunc(new int[]{1001
,1002
});
	}

	RegActivity regActivity;

	RegActivityViewHandler(RegActivity regActivity){
		this.regActivity = regActivity;
	}
	
	@Override
	public native void handleMessage(Message msg);
}
