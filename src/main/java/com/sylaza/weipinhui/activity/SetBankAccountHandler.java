/*
 * Passes every message from the bank tasks and the bind thread to SetBankAccountActivity.onResult
 * on the main thread.
 */
package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class SetBankAccountHandler extends Handler {
	SetBankAccountActivity activity;
	static{fixHelper.fixfunc(new int[]{985, 986});}
	SetBankAccountHandler(SetBankAccountActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		activity.onResult(msg);
	}

}
