/*
 * Cancel button of the bind confirmation dialog: it only closes the dialog, so the form stays as
 * entered and nothing is sent.
 */
package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.WeidianAlertDialog;

class SetBankAccountDialogOtherClickListener implements View.OnClickListener {
	WeidianAlertDialog dialog;
	SetBankAccountActivity activity;
	static{fixHelper.fixfunc(new int[]{993, 994});}
	SetBankAccountDialogOtherClickListener(SetBankAccountActivity activity ,WeidianAlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
