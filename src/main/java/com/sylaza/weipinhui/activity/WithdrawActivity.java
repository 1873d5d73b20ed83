package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ali.fixHelper;
import com.sylaza.weipinhui.added.requesttask.GetBankInfoTask;

import org.json.JSONObject;

/**
 * Withdrawal screen that shows bank info and reads a cash amount from an input field.
 */
public class WithdrawActivity extends BaseActivity implements View.OnClickListener {
	private JSONObject bankInfoJSONObject;
	private EditText cashInputEditText;
	/**
	 * Extras key for the cash amount. Sender and receiver must use this exact string.
	 */
	public static final String KEY_CASH_AMOUNT = "cashAmount";
	private TextView remainderProfitAmountTextView, bankInfoTextView;
	private View backView, commitView;
	@SuppressLint("HandlerLeak")
	private Handler handler;
	private double cashAmount;
	private GetBankInfoTask mGetBankInfoTask;

	static {
		// Runs once at class initialization, before onCreate or any accessor call.
		fixHelper.fixfunc(new int[]{1830, 1831, 1832, 1833, 1834, 1835, 1836});
	}

	// Accessors used by the restored method bodies, resolved by name at runtime
	static GetBankInfoTask access$002(WithdrawActivity activity, GetBankInfoTask value) {
		activity.mGetBankInfoTask = value;
		return value;
	}

	static void access$100(WithdrawActivity activity, JSONObject bankInfoJSONObject) {
		activity.setBankInfo(bankInfoJSONObject);
	}

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	private native void initView();

	private native void initValue();

	private native void getBankInfo();

	private native void setBankInfo(JSONObject bankInfoJSONObject);

	@Override
	public native void onClick(View v);

}
