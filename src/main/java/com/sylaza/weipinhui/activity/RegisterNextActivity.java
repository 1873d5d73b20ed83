package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.ali.fixHelper;

public class RegisterNextActivity extends BaseActivity implements View.OnClickListener {
	static {
		fixHelper.fixfunc(new int[]{714
,715
,716
,717
,718
});
	}

	/**
	 * Extra keys shared with the sender; the starting intent must use these exact strings, or
	 * getStringExtra returns null.
	 */
	public static final String INTENT_KEY_PHONE_NUMBER = "phone_number";
	public static final String INTENT_KEY_VERIFY_CODE = "verifyCode";

	private EditText mFirstPwdInput;
	private EditText mSecondPwdInput;

	/**
	 * Lint warning silenced only; the handler still pins the activity while messages are queued.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler;

	private View mFinishView;

	private View backView;

	/** 手机号码 */
	private String mPhoneNumber;

	private String mVerifyCode;

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	@Override
	public native void onClick(View v);

	private native void initValue();

	private native void initView();

}
