package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener that keeps the result activity it was created for.
 */
class SearchGoodsResultClickListener implements View.OnClickListener {
	SearchGoodsResultActivity activity;
	static{fixHelper.fixfunc(new int[]{3428, 3429});}
	SearchGoodsResultClickListener(SearchGoodsResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}

}
