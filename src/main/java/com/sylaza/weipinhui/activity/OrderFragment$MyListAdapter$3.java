package com.sylaza.weipinhui.activity;

import android.content.Intent;
import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener that holds only a row's integer id, fixed at construction.
 */
class OrderFragment$MyListAdapter$3 implements View.OnClickListener {
	OrderFragment.MyListAdapter this$1;
	int val$id;

	static {
		fixHelper.fixfunc(new int[]{3570, 3571});
	}

	OrderFragment$MyListAdapter$3(OrderFragment.MyListAdapter adapter, int id) {
		this$1 = adapter;
		val$id = id;
	}

	@Override
	public void onClick(View v) {
		// 打开订单详情
		OrderFragment fragment = this$1.getFragment();
		Intent intent = new Intent(OrderFragment.access$300(fragment), OrderInfoActivity.class);
		intent.putExtra("orderid", val$id);
		intent.putExtra("order_type", OrderFragment.access$900(fragment));
		fragment.startActivity(intent);
	}
}
