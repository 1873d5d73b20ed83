package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

class AboutUsClickListener implements View.OnClickListener{
	static {
		fixHelper.fixfunc(new int[]{1075, 1076});
	}
	AboutUsActivity activity;

	/**
	 * Holds the activity strongly for as long as this listener is referenced.
	 */
	AboutUsClickListener(AboutUsActivity activity){this.activity=activity;}
	@Override
	public native void onClick(View v) ;

}
