package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ali.fixHelper;
import com.sylaza.weipinhui.added.requesttask.GetVerifyCodeTask;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Both constants equal 1 without clashing, because one is a Message.what and the other a
	 * startActivityForResult request code.
	 */
	private static final int HANDLER_WHAT_REFRESH_COUNTING = 1;
	private static final int REQUEST_CODE_NEXT_STEP = 1;

	private View backView;
	private View mClearTextIcon;
	private EditText mPhoneInput;
	private EditText mSecurityCodeInput;
	private TextView mText;
	private View mSecurityCodeClearTextIcon;
	private TextView mGetSecurityCodeTextView;
	private View mNextView;
	@SuppressLint("HandlerLeak")
	private Handler handler;

	private long startTime;
	private boolean isGettingVerifyCode;
	private GetVerifyCodeTask mGetVerifyCodeTask;

	static {
		// Runs once at class initialization, before any native method below is called.
		fixHelper.fixfunc(new int[]{1661, 1662, 1663, 1664, 1665, 1666});
	}

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	private native void initView();

	@Override
	public native void onClick(View v);

	/**
	 * requestCode echoes the code given to startActivityForResult. data may be null, for example
	 * on RESULT_CANCELED.
	 */
	@Override
	protected native void onActivityResult(int requestCode, int resultCode, Intent data);

	private native void getVerifyCode(String phone);

}
