/*
 * Posted to the activity's handler to open the popup list for the current list type on a later
 * main-loop pass.
 */
package com.sylaza.weipinhui.activity;

import com.ali.fixHelper;

class SetBankAccountRunnable implements Runnable {
	SetBankAccountActivity activity;
	static{fixHelper.fixfunc(new int[]{1018, 1019});}
	SetBankAccountRunnable(SetBankAccountActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.showPopList();
	}

}
