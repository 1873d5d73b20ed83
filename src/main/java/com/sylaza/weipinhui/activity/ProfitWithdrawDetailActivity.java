/*
 * Shows one profit withdrawal, read from three string intent extras: amount, method and date. The
 * back arrow closes the screen.
 */
package com.sylaza.weipinhui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;

public class ProfitWithdrawDetailActivity extends BaseActivity implements
		View.OnClickListener {
	public static final String INTENT_KEY_WITHDRAW_AMOUNT = "withdraw_amount";
	public static final String INTENT_KEY_WITHDRAW_WAY = "withdraw_way";
	public static final String INTENT_KEY_WITHDRAW_DATE = "withdraw_date";

	private View backView;
	private TextView withdrawAmountTextView, withdrawWayTextView, dateTextView;

	static {
		fixHelper.fixfunc(new int[]{3471, 3472, 3473, 3474});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profit_withdraw_detail);
		// The views must be looked up before the extras are written into them.
		initView();
		// The amount fills the placeholder in withdraw_amount_format. All three extras are read
		// with getStringExtra, so callers must put them as strings.
		withdrawAmountTextView.setText(getString(R.string.withdraw_amount_format,
				getIntent().getStringExtra(INTENT_KEY_WITHDRAW_AMOUNT)));
		// The method is appended directly after the withdraw_to text.
		withdrawWayTextView.setText(getString(R.string.withdraw_to) + getIntent().getStringExtra(INTENT_KEY_WITHDRAW_WAY));
		dateTextView.setText(getIntent().getStringExtra(INTENT_KEY_WITHDRAW_DATE));
	}

	private void initView() {
		backView = findViewById(R.id.img_back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(this);
		((TextView) findViewById(R.id.tv_top_title)).setText(R.string.profit_withdraw_detail);
		withdrawAmountTextView = (TextView) findViewById(R.id.withdraw_amount);
		withdrawWayTextView = (TextView) findViewById(R.id.withdraw_way);
		dateTextView = (TextView) findViewById(R.id.date);
	}

	@Override
	public void onClick(View v) {
		// Only the back arrow is registered, so this check is the whole click handling.
		if (v.getId() == R.id.img_back) {
			finish();
		}
	}

}
