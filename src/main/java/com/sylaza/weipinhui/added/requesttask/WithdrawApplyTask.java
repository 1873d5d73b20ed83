/*
 * Submits a cash withdrawal through request under "WithdrawApply", sending the first execute
 * argument as cashAmount. sendReply then chooses between WITHDRAW_APPLY_SUCCESS,
 * WITHDRAW_APPLY_FAIL and 0 as the existing comment describes.
 */
package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;

public class WithdrawApplyTask extends PublicAsyncTask {

	/** 成功：obj 为应答的 JSONObject；失败：obj 为服务器的提示；网络失败为 0 */
	public static final int WITHDRAW_APPLY_SUCCESS = 144;
	/**
	 * Kept different from the success code, so a Handler can switch on 144, 1144 and 0 as three
	 * separate outcomes.
	 */
	public static final int WITHDRAW_APPLY_FAIL = 1144;

	static {
		fixHelper.fixfunc(new int[]{3871, 3872, 3873, 3874, 3875});
	}

	public WithdrawApplyTask(Context mContext, Handler mHandler) {
		super(mContext, mHandler);
	}

	// arg0[0]：提现金额
	@Override
	protected String doInBackground(String... arg0) {
		return request("WithdrawApply", arg0, "cashAmount");
	}

	protected void onPostExecute(String result) {
		// PublicAsyncTask.sendReply makes the choice between the two codes and the network-failure
		// case. This task only supplies the pair of what values.
		sendReply(result, WITHDRAW_APPLY_SUCCESS, WITHDRAW_APPLY_FAIL);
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
