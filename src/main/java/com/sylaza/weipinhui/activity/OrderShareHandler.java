/*
 * Turns the fetched order reply into OrderShareActivity state. Request.dataOf shows any error
 * toast, then the order object is stored before handlerOrder runs.
 */
package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handler for OrderShareActivity, bound to the Looper of the constructing thread.
 */
class OrderShareHandler extends Handler {
	OrderShareActivity activity;

	static {
		fixHelper.fixfunc(new int[]{2163, 2164});
	}

	OrderShareHandler(OrderShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// 50：getOrderThread 取到订单
		try {
			// Any other message code passes null, which dataOf reports as a network timeout.
			JSONObject data = Request.dataOf(activity, msg.what == 50 ? msg.obj.toString() : null);
			if (data != null) {
				OrderShareActivity.setOrder(activity, data.getJSONObject("order"));
				OrderShareActivity.handlerOrder(activity);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
