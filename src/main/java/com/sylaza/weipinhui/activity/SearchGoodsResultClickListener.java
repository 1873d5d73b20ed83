/*
 * Routes taps on a goods row's add, delete and share buttons to the activity, using the row index
 * that bindGoodsRow stored as each button's tag.
 */
package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;

class SearchGoodsResultClickListener implements View.OnClickListener {
	SearchGoodsResultActivity activity;
	static{fixHelper.fixfunc(new int[]{3428, 3429});}
	SearchGoodsResultClickListener(SearchGoodsResultActivity activity) {
		this.activity = activity;
	}

	// 商品行上的加入店铺、从店铺删除、分享
	@Override
	public void onClick(View v) {
		// Unboxes the Integer tag set in bindGoodsRow. The view id then picks the action.
		int position = (Integer) v.getTag();
		if (v.getId() == R.id.purchase) {
			activity.onAddGoods(position);
		} else if (v.getId() == R.id.delete_product) {
			activity.onDelete(position);
		} else if (v.getId() == R.id.share_product) {
			activity.shareAppGoods(position);
		}
	}

}
