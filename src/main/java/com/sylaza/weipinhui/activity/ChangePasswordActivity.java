/*
 * First step of a password reset. The user enters a phone number, requests a reset code, types it
 * in, and moves on to ChangePasswordNextActivity with both values. Code replies and countdown
 * ticks come back through ChangePasswordHandler into handleMessage, and the two watchers call
 * onInputChanged. When the next step returns RESULT_OK, this screen passes the result on and
 * closes too, so its caller sees one outcome for both screens.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.added.requesttask.GetVerifyCodeTask;
import com.sylaza.weipinhui.http.ZddXHttpApi;
import com.sylaza.weipinhui.util.ToastUtil;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Countdown tick code. It shares the switch in handleMessage with
	 * REQUEST_TYPE_GET_VERIFY_CODE, so the two must differ.
	 */
	private static final int HANDLER_WHAT_REFRESH_COUNTING = 1;
	/**
	 * Matched in onActivityResult to recognise the next step's result.
	 */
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

	/**
	 * Moment the code request started, passed to onVerifyCodeMessage.
	 */
	private long startTime;
	/**
	 * Together with mGetVerifyCodeTask, this keeps a second code request from starting while one
	 * is pending or counting.
	 */
	private boolean isGettingVerifyCode;
	private GetVerifyCodeTask mGetVerifyCodeTask;

	static {
		// Runs once at class initialization.
		fixHelper.fixfunc(new int[]{1661, 1662, 1663, 1664, 1665, 1666});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);
		handler = new ChangePasswordHandler(this);
		initView();
	}

	private void initView() {
		backView = findViewById(R.id.back);
		backView.setOnClickListener(this);
		mText = (TextView) findViewById(R.id.text1);
		mPhoneInput = (EditText) findViewById(R.id.phone_input);
		mPhoneInput.addTextChangedListener(new ChangePasswordPhoneWatcher(this));
		mClearTextIcon = findViewById(R.id.clear_text);
		mClearTextIcon.setOnClickListener(this);
		mSecurityCodeInput = (EditText) findViewById(R.id.security_code_input);
		mSecurityCodeInput.addTextChangedListener(new ChangePasswordSecurityCodeWatcher(this));
		mSecurityCodeClearTextIcon = findViewById(R.id.clear_text2);
		mSecurityCodeClearTextIcon.setOnClickListener(this);
		mGetSecurityCodeTextView = (TextView) findViewById(R.id.get_security_code);
		mGetSecurityCodeTextView.setOnClickListener(this);
		mNextView = findViewById(R.id.next);
		mNextView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String phone = mPhoneInput.getText().toString().trim();
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.clear_text:
			mPhoneInput.setText("");
			break;
		case R.id.clear_text2:
			mSecurityCodeInput.setText("");
			break;
		case R.id.get_security_code:
			if (RegisterActivity.checkPhone(phone)) {
				getVerifyCode(phone);
			}
			break;
		case R.id.next:
			String code = mSecurityCodeInput.getText().toString().trim();
			// Returns early on an invalid phone or an empty code. The code is only checked for
			// being non-empty here; the next screen sends it to the server with ResetPwdTask.
			if (!RegisterActivity.checkPhone(phone)) {
				return;
			}
			if (TextUtils.isEmpty(code)) {
				ToastUtil.showToast(R.string.LoginActivity2_hint_input_security_code);
				return;
			}
			// The phone and code travel as extras under the keys the next screen reads.
			Intent intent = new Intent(this, ChangePasswordNextActivity.class);
			intent.putExtra(ChangePasswordNextActivity.INTENT_KEY_PHONE_NUMBER, phone);
			intent.putExtra(ChangePasswordNextActivity.INTENT_KEY_VERIFY_CODE, code);
			startActivityForResult(intent, REQUEST_CODE_NEXT_STEP);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 新密码已设置：本界面也关闭
		if (REQUEST_CODE_NEXT_STEP == requestCode && RESULT_OK == resultCode) {
			setResult(RESULT_OK, data);
			finish();
		}
	}

	private void getVerifyCode(String phone) {
		// Both guards must be clear: the task field clears when the reply arrives, and the flag
		// follows onVerifyCodeMessage.
		if (null == mGetVerifyCodeTask && !isGettingVerifyCode) {
			isGettingVerifyCode = true;
			// TYPE_RESET_PWD selects the reset kind of code, where BindPhoneActivity passes
			// TYPE_BIND_PHONE.
			mGetVerifyCodeTask = new GetVerifyCodeTask(this, handler, phone, GetVerifyCodeTask.TYPE_RESET_PWD);
			mGetVerifyCodeTask.reload();
			mGetSecurityCodeTextView.setEnabled(false);
			startTime = System.currentTimeMillis();
			mGetSecurityCodeTextView.setText(R.string.is_getting_verify_code);
		}
	}

	// 以下供 ChangePasswordPhoneWatcher、ChangePasswordSecurityCodeWatcher、ChangePasswordHandler 使用

	void handleMessage(Message msg) {
		switch (msg.what) {
		case ZddXHttpApi.REQUEST_TYPE_GET_VERIFY_CODE:
			// The reply clears the task reference, then falls through so ticks and replies update
			// the button the same way.
			mGetVerifyCodeTask = null;
			// fall through
		case HANDLER_WHAT_REFRESH_COUNTING:
			isGettingVerifyCode = RegisterActivity.onVerifyCodeMessage(msg, HANDLER_WHAT_REFRESH_COUNTING, startTime,
					mGetSecurityCodeTextView, handler);
			break;
		}
	}

	/** 输入变化：清除按钮随内容显示，两项都填了才能下一步 */
	void onInputChanged() {
		// Raw length counts spaces, so a field of spaces still enables the button; onClick trims
		// it later.
		mClearTextIcon.setVisibility(mPhoneInput.length() > 0 ? View.VISIBLE : View.GONE);
		mSecurityCodeClearTextIcon.setVisibility(mSecurityCodeInput.length() > 0 ? View.VISIBLE : View.GONE);
		mNextView.setEnabled(mPhoneInput.length() > 0 && mSecurityCodeInput.length() > 0);
	}
}
