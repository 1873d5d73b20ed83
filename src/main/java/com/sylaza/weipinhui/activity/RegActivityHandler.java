/*
 * Receives RegActivity's store-creation reply on the main thread. It dismisses the progress dialog
 * first on every message, then either moves RegActivity to step 2 or shows a toast.
 */
package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.util.ProgressDialogOperate;
import com.sylaza.weipinhui.util.ToastUtil;

import org.json.JSONObject;

//在handler中处理事件
class RegActivityHandler extends Handler {
	static {
		fixHelper.fixfunc(new int[]{1083
,1084
});
	}

	RegActivity regActivity;

	RegActivityHandler(RegActivity regActivity){
		this.regActivity = regActivity;
	}
	
	/** 19：创建店铺的应答（200 开店完成；店名已存在另行提示），0：网络失败 */
	@Override
	public void handleMessage(Message msg) {
		ProgressDialogOperate.dismissProgressDialog();
		// A what of 0 or a null payload counts as a network failure; after that check, any what
		// other than 19 is ignored.
		if (msg.what == 0 || msg.obj == null) {
			ToastUtil.showToast(R.string.common_network_timeout);
			return;
		}
		if (msg.what != 19) {
			return;
		}
		try {
			JSONObject reply = new JSONObject(msg.obj.toString());
			String message = reply.optString("message");
			if (reply.getInt("code") == 200) {
				regActivity.setNowView(2);// 审核结果：开店完成
			} else if (regActivity.getString(R.string.RegActivity_shopname_exist).equals(message)) {
				ToastUtil.showToast(R.string.RegActivity_shopname_exist_info);
			} else {
				ToastUtil.showToast(message);
			}
		} catch (Exception e) {
			// A non-JSON reply or a missing code also shows the timeout toast.
			ToastUtil.showToast(R.string.common_network_timeout);
		}
	}
}
