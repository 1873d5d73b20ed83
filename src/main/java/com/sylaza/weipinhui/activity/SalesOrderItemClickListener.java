/*
 * Click handler for the matching store row in the sales ranking: it opens SaleCompanyActivity with
 * the store id it was built with, using the clicked view's context.
 */
package com.sylaza.weipinhui.activity;

import android.content.Intent;
import android.view.View;

import com.ali.fixHelper;

class SalesOrderItemClickListener implements View.OnClickListener {
	SalesOrderActivity.ListAdapter listAdapter;
	String storeId;
	static{fixHelper.fixfunc(new int[]{2858, 2859});}
	SalesOrderItemClickListener(SalesOrderActivity.ListAdapter adapter ,String storeId) {
		this.listAdapter =adapter;
		this.storeId = storeId;
	}

	@Override
	public void onClick(View v) {
		v.getContext().startActivity(new Intent(v.getContext(), SaleCompanyActivity.class).putExtra("storeId", storeId));
	}

}
