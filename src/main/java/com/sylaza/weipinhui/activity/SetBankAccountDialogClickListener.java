/*
 * Confirm button of the bind confirmation dialog: it closes the dialog, then starts binding with
 * the values currently in the activity's form.
 */
package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.WeidianAlertDialog;

class SetBankAccountDialogClickListener implements View.OnClickListener {
	WeidianAlertDialog dialog;
	SetBankAccountActivity activity;
	static{fixHelper.fixfunc(new int[]{1099, 1100});}
	SetBankAccountDialogClickListener(SetBankAccountActivity activity ,WeidianAlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		// 确认绑定
		dialog.dismiss();
		activity.bindBankAccount();
	}
}
