/*
 * Opens OrderInfoActivity for one order row, passing the row id as "orderid" and the fragment's
 * order type as "order_type".
 */
package com.sylaza.weipinhui.activity;

import android.content.Intent;
import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener that holds only a row's integer id, fixed at construction.
 */
class OrderListInfoClickListener implements View.OnClickListener {
	OrderFragment.MyListAdapter adapter;
	int id;

	static {
		fixHelper.fixfunc(new int[]{3570, 3571});
	}

	OrderListInfoClickListener(OrderFragment.MyListAdapter adapter, int id) {
		this.adapter = adapter;
		this.id = id;
	}

	@Override
	public void onClick(View v) {
		// 打开订单详情
		OrderFragment fragment = adapter.getFragment();
		Intent intent = new Intent(OrderFragment.getContext(fragment), OrderInfoActivity.class);
		intent.putExtra("orderid", id);
		// The order type is read at click time, not when the listener was built, so it follows
		// later changes on the fragment.
		intent.putExtra("order_type", OrderFragment.getOrderType(fragment));
		fragment.startActivity(intent);
	}
}
