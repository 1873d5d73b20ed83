package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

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

	@Override
	public native void onClick(View v);
}
