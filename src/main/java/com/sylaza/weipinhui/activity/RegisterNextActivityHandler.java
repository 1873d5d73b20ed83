/*
 * Forwards every message unchanged to RegisterNextActivity.handleMessage, which reacts only to the
 * user-register reply.
 */
package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class RegisterNextActivityHandler extends Handler {
	static {
		fixHelper.fixfunc(new int[]{685
,686
});
	}

	RegisterNextActivity registerNextActivity;

	RegisterNextActivityHandler(RegisterNextActivity registerNextActivity){
		this.registerNextActivity = registerNextActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		registerNextActivity.handleMessage(msg);
	}
}
