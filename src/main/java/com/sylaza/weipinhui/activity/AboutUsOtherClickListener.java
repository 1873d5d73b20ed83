/*
 * Confirm-button listener for the update dialog; clicking it cancels the dialog and starts the
 * download through goUpdate.
 */
package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

class AboutUsOtherClickListener implements View.OnClickListener{
	static {
		fixHelper.fixfunc(new int[]{1045, 1046});
	}
	AboutUsActivity activity;

	AboutUsOtherClickListener(AboutUsActivity activity){this.activity=activity;}
	@Override
	public void onClick(View v) {
		activity.goUpdate();
	}

}
