/*
 * Runnable posted by SaleDetailActivity.onCreate on its chart container. When it runs, it calls
 * initValue, which loads and draws the data from the intent.
 */
package com.sylaza.weipinhui.activity;

import com.ali.fixHelper;

class SaleDetailActivityRunnable implements Runnable{
	static {
		fixHelper.fixfunc(new int[]{2892
,2893
});
	}

	SaleDetailActivity saleDetailActivity;

	SaleDetailActivityRunnable(SaleDetailActivity saleDetailActivity){
		this.saleDetailActivity = saleDetailActivity;
	}

	@Override
	public void run() {
		saleDetailActivity.initValue();
	}
}
