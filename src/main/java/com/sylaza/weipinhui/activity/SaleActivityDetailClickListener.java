package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

import org.json.JSONArray;

class SaleActivityDetailClickListener implements View.OnClickListener{
	static {
		fixHelper.fixfunc(new int[]{2886
,2887
});
	}

	SaleActivity saleActivity;
	JSONArray jsonArray;

	SaleActivityDetailClickListener(SaleActivity saleActivity,JSONArray jsonArray){
		this.saleActivity = saleActivity;
		// Stores the array reference, not a copy, so later changes to that array show up here.
		this.jsonArray = jsonArray;
	}

	@Override
	public native void onClick(View v);
};
