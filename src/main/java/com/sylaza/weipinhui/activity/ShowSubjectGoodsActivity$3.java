package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;

/**
 * Click listener that reaches the activity only through this$0, set once by the constructor.
 */
class ShowSubjectGoodsActivity$3 implements View.OnClickListener {
	ShowSubjectGoodsActivity this$0;
	static {
		fixHelper.fixfunc(new int[]{2516, 2517});
	}
	ShowSubjectGoodsActivity$3(ShowSubjectGoodsActivity activity) {
		this.this$0 = activity;
	}

	// 商品行上的加入店铺、从店铺删除、分享
	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag();
		if (v.getId() == R.id.purchase) {
			ShowSubjectGoodsActivity.access$1502(this$0, position);
			ShowSubjectGoodsActivity.access$1800(this$0);
		} else if (v.getId() == R.id.delete_product) {
			this$0.onDelete(position);
		} else if (v.getId() == R.id.share_product) {
			ShowSubjectGoodsActivity.access$1502(this$0, position);
			ShowSubjectGoodsActivity.access$1700(this$0);
		}
	}
}
