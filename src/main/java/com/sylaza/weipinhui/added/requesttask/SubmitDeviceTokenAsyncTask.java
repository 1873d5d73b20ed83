/*
 * Registers a push device token, taken from the first execute argument, with "SubmitDeviceToken".
 * It reports the reply under what 80, or what 0 when none arrives.
 */
package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;
import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;

/*提交设备token号*/
public class SubmitDeviceTokenAsyncTask extends PublicAsyncTask{

	static {
		fixHelper.fixfunc(new int[]{1607, 1608, 1609, 1610, 1611});
	}
	
	public SubmitDeviceTokenAsyncTask(Context mContext, Handler mHandler) {
		super(mContext, mHandler);
	}
	
	// arg0[0]：信鸽设备token
	@Override
	protected String doInBackground(String... arg0) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		// Only the first argument is read. A null token is still put into the map and sent as
		// null.
		map.put("deviceToken", arg0[0]);
		return HttpUtil.getHttpObject("SubmitDeviceToken", map, mContext);
	}

	/**
	 * A reply in which the server refuses the token still arrives as 80. Only a missing reply
	 * gives 0.
	 */
	protected void onPostExecute(String result) {
		// 网络失败 0，否则 80 带应答
		sendMessage(result == null ? 0 : 80, result, 0, 0);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return super.doInBackground(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
	}
}
