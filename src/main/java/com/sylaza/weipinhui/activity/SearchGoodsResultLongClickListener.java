package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

class SearchGoodsResultLongClickListener implements View.OnLongClickListener {
	SearchGoodsResultActivity activity;
	static{fixHelper.fixfunc(new int[]{3190, 3191});}
	SearchGoodsResultLongClickListener(SearchGoodsResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		// Returning true consumes the long press, so no ordinary click is delivered after it.
		return true;
	}

}
