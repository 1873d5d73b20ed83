/*
 * Submits an application through PublicAsyncTask.request under "InviteApply". The execute
 * arguments are sent as applyNumber and applyReason. The result goes through replyBody and is
 * posted under REQUEST_TYPE_INVITE_APPLY.
 */
package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.http.ZddXHttpApi;
import com.sylaza.weipinhui.task.PublicAsyncTask;

/*申请提额：params 申请额度, 申请理由*/
public class InviteApplyTask extends PublicAsyncTask{

	static {
		fixHelper.fixfunc(new int[]{908, 909, 910, 911, 912});
	}

	public InviteApplyTask(Context mContext, Handler mHandler) {
		super(mContext, mHandler);
	}

	@Override
	protected String doInBackground(String... arg0) {
		// The key names follow the documented argument order: the amount comes first and the
		// reason second.
		return request("InviteApply", arg0, "applyNumber", "applyReason");
	}

	/** obj 为应答的 JSONObject；网络失败时只带提示消息 */
	protected void onPostExecute(String result) {
		// One what code covers both outcomes. The receiver tells success from failure by what
		// replyBody left in obj.
		sendMessage(ZddXHttpApi.REQUEST_TYPE_INVITE_APPLY, replyBody(result), 0, 0);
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
