package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;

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
		if (msg.what != 50) {
			Toast.makeText(this$0, R.string.common_network_timeout, Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			JSONObject json = new JSONObject(msg.obj.toString());
			if (json.optInt("code") == 200) {
				OrderShareActivity.access$202(this$0, json.getJSONObject("data").getJSONObject("order"));
				OrderShareActivity.access$300(this$0);
			} else {
				Toast.makeText(this$0, json.optString("message"), Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
