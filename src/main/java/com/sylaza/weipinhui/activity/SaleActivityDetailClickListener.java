/*
 * Opens SaleDetailActivity for the group on screen when this listener was set. It passes
 * SaleActivity's current title and the daily array as a JSON string, which the detail screen
 * parses back.
 */
package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;
import android.content.Intent;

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
		this.jsonArray = jsonArray;
	}

	@Override
	public void onClick(View v) {
		// 这组数据逐日的明细
		Intent intent = new Intent(saleActivity, SaleDetailActivity.class);
		intent.putExtra("title", saleActivity.salesTitle());
		intent.putExtra("json", jsonArray.toString());
		saleActivity.startActivity(intent);
	}
};
