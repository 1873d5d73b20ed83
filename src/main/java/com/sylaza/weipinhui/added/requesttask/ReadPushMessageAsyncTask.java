/*
 * Marks a push message as read through "ReadPushMessage", sending the first execute argument as
 * id. It posts the raw reply under what 81, or what 0 when there is no reply.
 */
package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;

/*标识推送信息已读*/
public class ReadPushMessageAsyncTask extends PublicAsyncTask{

	static {
		fixHelper.fixfunc(new int[]{2504, 2505, 2506, 2507, 2508});
	}
	
	public ReadPushMessageAsyncTask(Context mContext, Handler mHandler) {
		super(mContext, mHandler);
	}

	// arg0[0]：消息 id
	@Override
	protected String doInBackground(String... arg0) {
		return request("ReadPushMessage", arg0, "id");
	}

	/**
	 * Only a null result gives 0. A reply in which the server reports an error still arrives as 81
	 * with its text, and the receiver has to check its state.
	 */
	protected void onPostExecute(String result) {
		// 网络失败 0，否则 81 带应答
		sendMessage(result == null ? 0 : 81, result, 0, 0);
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
