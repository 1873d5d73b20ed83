package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Message handler for OrderInfoActivity. It runs on the Looper of the thread that constructed it.
 */
class OrderInfoActivity$3 extends Handler {
	OrderInfoActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{5129, 5130});
	}

	OrderInfoActivity$3(OrderInfoActivity activity) {
		this$0 = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// 50：getOrderThread 取到订单
		try {
			JSONObject data = Request.dataOf(this$0, msg.what == 50 ? msg.obj.toString() : null);
			if (data != null) {
				OrderInfoActivity.access$200(this$0, data);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
