/*
 * Opens the goods preview for a long-pressed row, using the row index that bindGoodsRow stored as
 * the row view's tag.
 */
package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

class SearchGoodsResultLongClickListener implements View.OnLongClickListener {
	SearchGoodsResultActivity activity;
	static{fixHelper.fixfunc(new int[]{3190, 3191});}
	SearchGoodsResultLongClickListener(SearchGoodsResultActivity activity) {
		this.activity = activity;
	}

	// 长按商品行：预览（行的标签是行号）
	@Override
	public boolean onLongClick(View v) {
		activity.onPreview((Integer) v.getTag());
		// Returning true consumes the long press, so no click follows it.
		return true;
	}

}
