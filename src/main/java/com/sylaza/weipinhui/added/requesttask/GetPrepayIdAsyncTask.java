/*
 * Requests a prepay id for one order through request, with the name orderId. The reply's code is
 * not checked here, so the handler reads success or error from the text of message 78.
 */
package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;

/**
 * 生成prepayid
 */
public class GetPrepayIdAsyncTask extends PublicAsyncTask {
	static {
		fixHelper.fixfunc(new int[]{4836, 4837, 4838, 4839, 4840});
	}

	public GetPrepayIdAsyncTask(Context context, Handler handler) {
		super(context, handler);
	}

	// params[0]：订单 id
	@Override
	protected String doInBackground(String... params) {
		return request("GetPrepayId", params, "orderId");
	}
	
	protected void onPostExecute(String resultString) {
		// 网络失败 0，否则 78 带应答
		sendMessage(resultString == null ? 0 : 78, resultString, 0, 0);
	}
}
