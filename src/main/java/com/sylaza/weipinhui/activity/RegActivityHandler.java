package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

//在handler中处理事件
class RegActivityHandler extends Handler {
	static {
		fixHelper.fixfunc(new int[]{1083
,1084
});
	}

	/**
	 * Strong reference; queued messages keep the activity alive until they are handled.
	 */
	RegActivity regActivity;

	RegActivityHandler(RegActivity regActivity){
		this.regActivity = regActivity;
	}
	
	@Override
	public native void handleMessage(Message msg);
}
