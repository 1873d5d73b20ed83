/*
 * Handles clicks on the order tab by switching SaleActivity to the order group through showSales.
 */
package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

class SaleActivityOrderListener implements View.OnClickListener{
	static {
		fixHelper.fixfunc(new int[]{2812
,2813
});
	}

	SaleActivity saleActivity;

	SaleActivityOrderListener(SaleActivity saleActivity){
		this.saleActivity = saleActivity;
	}

	@Override
	public void onClick(final View arg0) {
		saleActivity.showSales(SaleActivity.SALES_TYPE_ORDER);
	}
};
