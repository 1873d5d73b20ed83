/*
 * Withdrawal screen: shows the balance passed in the KEY_CASH_AMOUNT extra, fetches bank card info
 * on each resume, and submits a withdrawal amount. GetBankInfoTask and WithdrawApplyTask get the
 * handler, which reports back through the static accessors; setBankInfo updates the card line and
 * may replace the balance. A submit needs a bound card and an amount above zero, and the commit
 * view is disabled once a request has been sent.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.added.requesttask.GetBankInfoTask;
import com.sylaza.weipinhui.added.requesttask.WithdrawApplyTask;

import org.json.JSONObject;

public class WithdrawActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Null until the first bank-info response arrives; the withdraw click treats null as no bound
	 * card.
	 */
	private JSONObject bankInfoJSONObject;
	private EditText cashInputEditText;
	public static final String KEY_CASH_AMOUNT = "cashAmount";
	private TextView remainderProfitAmountTextView, bankInfoTextView;
	private View backView, commitView;
	@SuppressLint("HandlerLeak")
	private Handler handler;
	/**
	 * Used only for display. It starts from the extra (0 if absent) and is replaced by a "balance"
	 * field in the response.
	 */
	private double cashAmount;
	/**
	 * While this is non-null, getBankInfo does nothing, so the refetch on resume only happens
	 * after setGetBankInfoTask clears it.
	 */
	private GetBankInfoTask mGetBankInfoTask;

	static {
		fixHelper.fixfunc(new int[]{1830, 1831, 1832, 1833, 1834, 1835, 1836});
	}

	// Accessors used by this screen's listener and handler classes
	static GetBankInfoTask setGetBankInfoTask(WithdrawActivity activity, GetBankInfoTask value) {
		activity.mGetBankInfoTask = value;
		return value;
	}

	static void setBankInfo(WithdrawActivity activity, JSONObject bankInfoJSONObject) {
		activity.setBankInfo(bankInfoJSONObject);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdraw);
		initView();
		initValue();
	}

	// 每次回到本页都重新取银行卡（绑卡页回来后显示新卡）
	@Override
	protected void onResume() {
		super.onResume();
		// onResume runs after onCreate, so the handler from initValue already exists when the task
		// is created.
		getBankInfo();
	}

	private void initView() {
		backView = findViewById(R.id.img_back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(this);
		((TextView) findViewById(R.id.tv_top_title)).setText(R.string.withdraw);
		remainderProfitAmountTextView = (TextView) findViewById(R.id.remainder_profit_amount);
		cashInputEditText = (EditText) findViewById(R.id.cash_input);
		bankInfoTextView = (TextView) findViewById(R.id.bank_info);
		bankInfoTextView.setOnClickListener(this);
		commitView = findViewById(R.id.withdraw);
		commitView.setOnClickListener(this);
	}

	private void initValue() {
		handler = new WithdrawActivityHandler(this);
		cashAmount = getIntent().getDoubleExtra(KEY_CASH_AMOUNT, 0);
		// Always shown with two decimals, for example 12.5 as "12.50".
		remainderProfitAmountTextView.setText(getString(R.string.remainder_profit_amount) + String.format("%.2f", cashAmount));
	}

	private void getBankInfo() {
		if (mGetBankInfoTask == null) {
			mGetBankInfoTask = new GetBankInfoTask(this, handler);
			mGetBankInfoTask.execute();
		}
	}

	// 已绑卡显示“银行 尾号 姓名”，未绑卡显示“绑定银行卡”；应答带的余额即可提现金额
	private void setBankInfo(JSONObject bankInfoJSONObject) {
		this.bankInfoJSONObject = bankInfoJSONObject;
		// An "isbank" value of "1" means a card is bound; any other value, or a missing one, shows
		// the bind prompt.
		if ("1".equals(bankInfoJSONObject.optString("isbank"))) {
			String account = bankInfoJSONObject.optString("bankAccount");
			bankInfoTextView.setText(bankInfoJSONObject.optString("bankName") + " 尾号"
					+ account.substring(Math.max(0, account.length() - 4)) + " " + bankInfoJSONObject.optString("realname"));
		} else {
			bankInfoTextView.setText(R.string.bind_bank_card);
		}
		if (bankInfoJSONObject.has("balance")) {
			// optDouble keeps the previous amount when "balance" is present but not a number.
			cashAmount = bankInfoJSONObject.optDouble("balance", cashAmount);
			remainderProfitAmountTextView.setText(getString(R.string.remainder_profit_amount) + String.format("%.2f", cashAmount));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.bank_info:
			startActivity(new Intent(this, SetBankAccountActivity.class));
			break;
		case R.id.withdraw:
			// This also covers a tap that arrives before the first bank-info response.
			if (bankInfoJSONObject == null || !"1".equals(bankInfoJSONObject.optString("isbank"))) {
				// 还没绑卡：先去绑卡
				Toast.makeText(this, R.string.bind_bank_card, Toast.LENGTH_SHORT).show();
				startActivity(new Intent(this, SetBankAccountActivity.class));
				break;
			}
			String cash = cashInputEditText.getText().toString().trim();
			double amount = 0;
			try {
				// Empty or non-numeric input counts as 0, so the check below rejects it.
				amount = Double.parseDouble(cash);
			} catch (NumberFormatException e) {
				amount = 0;
			}
			if (amount <= 0) {
				Toast.makeText(this, R.string.hint_withdraw_amount, Toast.LENGTH_SHORT).show();
				break;
			}
			// 金额是否超过余额由服务器核对，拒绝时提示服务器的说明
			commitView.setEnabled(false);
			// Sends the trimmed text as typed, for example "10.5", not the parsed double.
			new WithdrawApplyTask(this, handler).execute(cash);
			break;
		}
	}

}
