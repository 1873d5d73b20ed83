package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;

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
		if (msg.what != 50) {
			Toast.makeText(this$0, R.string.common_network_timeout, Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			JSONObject json = new JSONObject(msg.obj.toString());
			if (json.optInt("code") == 200) {
				OrderInfoActivity.access$200(this$0, json.getJSONObject("data"));
			} else {
				Toast.makeText(this$0, json.optString("message"), Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
