/*
 * Routes clicks on the shop's dialog buttons to the fragment, and always dismisses the dialog
 * first. Buttons that onGroupDialogClick has no case for therefore just close the dialog.
 */
package com.sylaza.weipinhui.activity;

import android.app.Dialog;
import android.view.View;

class GroupDialogClickListener
implements View.OnClickListener
{
	MyShopFragmentNew fragment;
	Dialog dialog;

	GroupDialogClickListener(MyShopFragmentNew fragment, Dialog dialog)
	{
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view)
	{
		// The dialog is closed before dispatch, so it is already gone when the click opens another
		// screen.
		this.dialog.dismiss();
		fragment.onGroupDialogClick(view);
	}
}
