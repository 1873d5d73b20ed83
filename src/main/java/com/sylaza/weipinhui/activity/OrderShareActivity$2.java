package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handler for OrderShareActivity, bound to the Looper of the constructing thread.
 */
class OrderShareActivity$2 extends Handler {
	OrderShareActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{2163, 2164});
	}

	OrderShareActivity$2(OrderShareActivity activity) {
		this$0 = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// 50：getOrderThread 取到订单
		try {
			JSONObject data = Request.dataOf(this$0, msg.what == 50 ? msg.obj.toString() : null);
			if (data != null) {
				OrderShareActivity.access$202(this$0, data.getJSONObject("order"));
				OrderShareActivity.access$300(this$0);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
