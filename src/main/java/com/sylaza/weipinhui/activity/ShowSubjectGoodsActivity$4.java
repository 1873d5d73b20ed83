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

	@Override
	public native boolean onLongClick(View v);
}
