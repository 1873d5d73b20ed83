package com.sylaza.weipinhui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;

/**
 * Shows one profit withdrawal. Senders put the amount, way and date under the three intent keys
 * below, and must use these constants.
 */
public class ProfitWithdrawDetailActivity extends BaseActivity implements
		View.OnClickListener {
	public static final String INTENT_KEY_WITHDRAW_AMOUNT = "withdraw_amount";
	public static final String INTENT_KEY_WITHDRAW_WAY = "withdraw_way";
	public static final String INTENT_KEY_WITHDRAW_DATE = "withdraw_date";

	private View backView;
	private TextView withdrawAmountTextView, withdrawWayTextView, dateTextView;

	// binds the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{3471, 3472, 3473, 3474});
	}

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	private native void initView();

	@Override
	public native void onClick(View v);

}
