package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class AboutUsHandler extends Handler {
	static {
		fixHelper.fixfunc(new int[]{1006, 1007});
	}
	AboutUsActivity activity;

	/**
	 * The activity stays strongly reachable while this handler's messages are queued.
	 */
	AboutUsHandler(AboutUsActivity activity){this.activity=activity;}
	public native void handleMessage(Message msg) ;


}
