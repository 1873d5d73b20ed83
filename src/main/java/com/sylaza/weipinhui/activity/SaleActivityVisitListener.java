/*
 * Handles clicks on the visit tab by switching SaleActivity to the visit group through showSales.
 */
package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

class SaleActivityVisitListener implements View.OnClickListener{
	static {
		fixHelper.fixfunc(new int[]{2862
,2863
});
	}

	SaleActivity saleActivity;

	SaleActivityVisitListener(SaleActivity saleActivity){
		this.saleActivity = saleActivity;
	}

	@Override
	public void onClick(final View arg0) {
		saleActivity.showSales(SaleActivity.SALES_TYPE_VISIT);
	}
};
