/*
 * Dismisses the dialog when cancel is pressed in RegActivity's exit prompt or avatar chooser;
 * nothing else changes.
 */
package com.sylaza.weipinhui.activity;

import android.content.DialogInterface;

import com.ali.fixHelper;

class RegActivityCancelListener implements DialogInterface.OnClickListener {
	static {
		fixHelper.fixfunc(new int[]{950
,951
});
	}

	RegActivity regActivity;
	
	RegActivityCancelListener(RegActivity regActivity){
		this.regActivity = regActivity;
	}
	
	@Override
	public void onClick(DialogInterface dialog,int which) {
		dialog.dismiss();
	}
}
