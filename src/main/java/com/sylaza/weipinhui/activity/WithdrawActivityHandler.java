/*
 * Turns the results of the bank-info and withdraw-apply request tasks into changes on a
 * WithdrawActivity. A bank-info result clears the activity's stored task reference and then either
 * hands over the reply's data object or toasts the error. An apply success toasts the server
 * message and closes the screen with RESULT_OK, while an apply failure re-enables the withdraw
 * button so the user can try again.
 */
package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.added.requesttask.GetBankInfoTask;
import com.sylaza.weipinhui.added.requesttask.WithdrawApplyTask;

import org.json.JSONObject;

/**
 * Handler whose handleMessage runs on the looper of the thread that created it.
 */
class WithdrawActivityHandler extends Handler {
	WithdrawActivity activity;
	static {
		fixHelper.fixfunc(new int[]{3773, 3774});
	}
	WithdrawActivityHandler(WithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case GetBankInfoTask.GET_BANK_INFO_SUCCESS:
			WithdrawActivity.setGetBankInfoTask(activity, null);
			WithdrawActivity.setBankInfo(activity, ((JSONObject) msg.obj).optJSONObject("data"));
			break;
		case WithdrawApplyTask.WITHDRAW_APPLY_SUCCESS:
			// 提现申请已提交：提示后回到上一页
			Toast.makeText(activity, ((JSONObject) msg.obj).optString("message"), Toast.LENGTH_SHORT).show();
			activity.setResult(android.app.Activity.RESULT_OK);
			activity.finish();
			break;
		case GetBankInfoTask.GET_BANK_INFO_FAIL:
			WithdrawActivity.setGetBankInfoTask(activity, null);
			Toast.makeText(activity, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
			break;
		case WithdrawApplyTask.WITHDRAW_APPLY_FAIL:
			activity.findViewById(R.id.withdraw).setEnabled(true);
			Toast.makeText(activity, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
			break;
		// What 0 is the network-timeout message, and it may follow either request, so it undoes
		// the state of both: the bank-info task reference is cleared and the withdraw button is
		// enabled again.
		case 0:
			WithdrawActivity.setGetBankInfoTask(activity, null);
			activity.findViewById(R.id.withdraw).setEnabled(true);
			Toast.makeText(activity, R.string.common_network_timeout, Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
