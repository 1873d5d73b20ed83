/*
 * Cancel-button listener for the update dialog; it forwards the click to the activity's onClick
 * through the handler, and there an open dialog is closed.
 */
package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

class AboutUsHandlerClickListener implements View.OnClickListener{
	static {
		fixHelper.fixfunc(new int[]{1583, 1584});
	}
	AboutUsHandler handler;

	AboutUsHandlerClickListener(AboutUsHandler handler){this.handler=handler;}
	@Override
	public void onClick(View v) {
		handler.activity.onClick(v);
	}

}
