package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Long-click listener. Returning true tells Android the long press was consumed.
 */
class ShowSubjectGoodsActivity$4 implements View.OnLongClickListener {
	ShowSubjectGoodsActivity this$0;
	static {
		fixHelper.fixfunc(new int[]{2548, 2549});
	}
	ShowSubjectGoodsActivity$4(ShowSubjectGoodsActivity activity) {
		this.this$0 = activity;
	}

	// 长按商品行：预览这件商品（行的标签是行号）
	@Override
	public boolean onLongClick(View v) {
		int position = (Integer) v.getTag();
		ShowSubjectGoodsActivity.access$1502(this$0, position);
		ShowSubjectGoodsActivity.access$1600(this$0, ShowSubjectGoodsActivity.access$1200(this$0).optJSONObject(position));
		return true;
	}
}
