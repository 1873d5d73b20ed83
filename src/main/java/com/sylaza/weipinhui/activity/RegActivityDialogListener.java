package com.sylaza.weipinhui.activity;

import android.content.DialogInterface;

import com.ali.fixHelper;

class RegActivityDialogListener implements DialogInterface.OnClickListener {
	static {
		fixHelper.fixfunc(new int[]{989
,990
});
	}

	RegActivity regActivity;

	RegActivityDialogListener(RegActivity regActivity){
		this.regActivity = regActivity;
	}

	/**
	 * which is the pressed button, such as DialogInterface.BUTTON_POSITIVE, or a list item index.
	 */
	@Override
	public native void onClick(DialogInterface dialog, int which);
}
