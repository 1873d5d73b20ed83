/*
 * Passes getOrderThread replies to OrderInfoActivity. Only a message with what 50 contributes its
 * text, and only non-null data reaches initOrderInfo.
 */
package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

import org.json.JSONException;
import org.json.JSONObject;

class OrderInfoHandler extends Handler {
	OrderInfoActivity activity;

	static {
		fixHelper.fixfunc(new int[]{5129, 5130});
	}

	OrderInfoHandler(OrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// 50：getOrderThread 取到订单
		try {
			JSONObject data = Request.dataOf(activity, msg.what == 50 ? msg.obj.toString() : null);
			if (data != null) {
				OrderInfoActivity.initOrderInfo(activity, data);
			}
		} catch (JSONException e) {
			// A malformed reply is only logged, and the screen keeps what it showed before.
			e.printStackTrace();
		}
	}
}
