/*
 * Forwards every message unchanged to RegisterActivity.handleMessage, where verify-code replies
 * and countdown ticks are handled.
 */
package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

//在handler中处理事件
class RegisterActivityHandler extends Handler {
	static {
		fixHelper.fixfunc(new int[]{338
,339
});
	}

	RegisterActivity registerActivity;

	RegisterActivityHandler(RegisterActivity registerActivity){
		this.registerActivity = registerActivity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		registerActivity.handleMessage(msg);
	}
}
