/*
 * Runs the bank lookup by account number whenever the account field loses focus; gaining focus
 * does nothing.
 */
package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

class SetBankAccountFocusListener implements View.OnFocusChangeListener {
	SetBankAccountActivity activity;
	static{fixHelper.fixfunc(new int[]{1035, 1036});}
	SetBankAccountFocusListener(SetBankAccountActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			activity.getBankByAccount();
		}
	}

}
