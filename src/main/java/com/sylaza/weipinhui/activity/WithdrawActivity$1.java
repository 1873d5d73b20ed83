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
class WithdrawActivity$1 extends Handler {
	WithdrawActivity this$0;
	static {
		fixHelper.fixfunc(new int[]{3773, 3774});
	}
	WithdrawActivity$1(WithdrawActivity activity) {
		this.this$0 = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case GetBankInfoTask.GET_BANK_INFO_SUCCESS:
			WithdrawActivity.access$002(this$0, null);
			WithdrawActivity.access$100(this$0, ((JSONObject) msg.obj).optJSONObject("data"));
			break;
		case WithdrawApplyTask.WITHDRAW_APPLY_SUCCESS:
			// 提现申请已提交：提示后回到上一页
			Toast.makeText(this$0, ((JSONObject) msg.obj).optString("message"), Toast.LENGTH_SHORT).show();
			this$0.setResult(android.app.Activity.RESULT_OK);
			this$0.finish();
			break;
		case GetBankInfoTask.GET_BANK_INFO_FAIL:
			WithdrawActivity.access$002(this$0, null);
			Toast.makeText(this$0, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
			break;
		case WithdrawApplyTask.WITHDRAW_APPLY_FAIL:
			this$0.findViewById(R.id.withdraw).setEnabled(true);
			Toast.makeText(this$0, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
			break;
		case 0:
			WithdrawActivity.access$002(this$0, null);
			this$0.findViewById(R.id.withdraw).setEnabled(true);
			Toast.makeText(this$0, R.string.common_network_timeout, Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
