/*
 * Forwards a pick in the bank, province or city popup list to onListItemClick by position. What
 * the pick means depends on the activity's current list type.
 */
package com.sylaza.weipinhui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

class SetBankAccountItemClickListener implements AdapterView.OnItemClickListener {
	SetBankAccountActivity activity;
	static{fixHelper.fixfunc(new int[]{1135, 1136});}
	SetBankAccountItemClickListener(SetBankAccountActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.onListItemClick(position);
	}

}
