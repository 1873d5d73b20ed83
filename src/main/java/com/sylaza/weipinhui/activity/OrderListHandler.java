/*
 * Receives the order-list reply for OrderFragment and ends the pull-to-refresh. It then replaces
 * the list for page 0 or appends later pages. Every failure path rolls the page counter back, so
 * the next pull asks for the same page again.
 */
package com.sylaza.weipinhui.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import android.widget.Toast;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.task.GetOrderListAsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handler tied to one OrderFragment. It runs on the Looper of the thread that created it.
 */
class OrderListHandler extends Handler {
	OrderFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{2989, 2990});
	}

	OrderListHandler(OrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// The task reference is cleared first, before any early return, so it is reset whatever
		// the outcome.
		OrderFragment.setTask(fragment, null);
		if (OrderFragment.getPullListView(fragment) != null) {
			OrderFragment.getPullListView(fragment).onRefreshComplete();
		}
		Activity context = OrderFragment.getContext(fragment);
		// Without a context no toast can be shown, and the page counter is left as it is.
		if (context == null) {
			return;
		}
		if (msg.what == GetOrderListAsyncTask.GET_ORDER_LIST_SUCCESS) {
			try {
				JSONObject json = new JSONObject(msg.obj.toString());
				if (json.optInt("code") == 200) {
					JSONArray orders = json.getJSONObject("data").getJSONArray("order");
					if (OrderFragment.getPage(fragment) == 0) {
						OrderFragment.refreshOrderList(fragment, orders);
					} else {
						// 没有更多订单时页码退回
						if (orders.length() == 0) {
							OrderFragment.decrementPage(fragment);
						}
						OrderFragment.addOrderList(fragment, orders);
					}
					// The return skips the rollback below; e.g. page 3 with no orders was already
					// rolled back to 2 just above.
					return;
				}
				Toast.makeText(context, json.optString("message"), Toast.LENGTH_SHORT).show();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(context, R.string.common_network_timeout, Toast.LENGTH_SHORT).show();
		}
		if (OrderFragment.getPage(fragment) > 0) {
			OrderFragment.decrementPage(fragment);
		}
	}
}
