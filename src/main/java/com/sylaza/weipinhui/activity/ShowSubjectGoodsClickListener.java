/*
 * Sends taps on a goods row's buttons to the activity, using the row position kept in the clicked
 * view's tag.
 */
package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;

/**
 * Click listener that reaches the activity only through its activity field, set once by the constructor.
 */
class ShowSubjectGoodsClickListener implements View.OnClickListener {
	ShowSubjectGoodsActivity activity;
	static {
		fixHelper.fixfunc(new int[]{2516, 2517});
	}
	ShowSubjectGoodsClickListener(ShowSubjectGoodsActivity activity) {
		this.activity = activity;
	}

	// 商品行上的加入店铺、从店铺删除、分享
	@Override
	public void onClick(View v) {
		// The tag must hold an Integer position, since a missing tag fails on unboxing.
		int position = (Integer) v.getTag();
		if (v.getId() == R.id.purchase) {
			// Purchase and share first store the position on the activity, because onAddGoods and
			// shareAppGoods take none; delete passes it directly, and other view ids do nothing.
			ShowSubjectGoodsActivity.setPopIndex(activity, position);
			ShowSubjectGoodsActivity.onAddGoods(activity);
		} else if (v.getId() == R.id.delete_product) {
			activity.onDelete(position);
		} else if (v.getId() == R.id.share_product) {
			ShowSubjectGoodsActivity.setPopIndex(activity, position);
			ShowSubjectGoodsActivity.shareAppGoods(activity);
		}
	}
}
