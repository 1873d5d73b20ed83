/*
 * TimerTask that holds a RegActivity. Its run method is native, so each run executes outside Java.
 */
package com.sylaza.weipinhui.activity;

import com.ali.fixHelper;

import java.util.TimerTask;

class RegActivityTimerTask extends TimerTask {
	static {
		fixHelper.fixfunc(new int[]{1012
,1013
});
	}

	RegActivity regActivity;

	RegActivityTimerTask(RegActivity regActivity){
		this.regActivity = regActivity;
	}

	@Override
	public native void run();
}
