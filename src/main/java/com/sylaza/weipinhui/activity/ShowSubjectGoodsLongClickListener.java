/*
 * Long-pressing a goods row records its position as popIndex and previews that row's product.
 */
package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Long-click listener. Returning true tells Android the long press was consumed.
 */
class ShowSubjectGoodsLongClickListener implements View.OnLongClickListener {
	ShowSubjectGoodsActivity activity;
	static {
		fixHelper.fixfunc(new int[]{2548, 2549});
	}
	ShowSubjectGoodsLongClickListener(ShowSubjectGoodsActivity activity) {
		this.activity = activity;
	}

	// 长按商品行：预览这件商品（行的标签是行号）
	@Override
	public boolean onLongClick(View v) {
		int position = (Integer) v.getTag();
		ShowSubjectGoodsActivity.setPopIndex(activity, position);
		// optJSONObject yields null for a position outside the array instead of throwing, and
		// onPreview then receives that null.
		ShowSubjectGoodsActivity.onPreview(activity, ShowSubjectGoodsActivity.getGoodsJsonArray(activity).optJSONObject(position));
		return true;
	}
}
