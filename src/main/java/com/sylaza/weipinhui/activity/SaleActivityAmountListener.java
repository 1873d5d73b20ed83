/*
 * Handles clicks on the sales-amount tab by switching SaleActivity to the money group through
 * showSales.
 */
package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

class SaleActivityAmountListener implements View.OnClickListener{
	static {
		fixHelper.fixfunc(new int[]{2791
,2792
});
	}

	SaleActivity saleActivity;
	
	SaleActivityAmountListener(SaleActivity saleActivity){
		this.saleActivity = saleActivity;
	}
	
	@Override
	public void onClick(final View arg0) {
		saleActivity.showSales(SaleActivity.SALES_TYPE_AMOUNT);
	}
};
