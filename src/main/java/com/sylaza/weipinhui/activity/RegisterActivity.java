/*
 * First sign-up screen: it takes a phone number and an SMS code, requests the code through
 * GetVerifyCodeTask and runs a countdown on the code button. Replies and countdown ticks reach
 * handleMessage through RegisterActivityHandler, and both text watchers call onInputChanged. The
 * next button checks the phone, the code and the agreement box, then opens RegisterNextActivity
 * with the phone and code. When that screen returns RESULT_OK, this one passes the result on and
 * closes. checkPhone and onVerifyCodeMessage are static so other screens can share them.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.added.requesttask.GetVerifyCodeTask;
import com.sylaza.weipinhui.http.ZddXHttpApi;
import com.sylaza.weipinhui.util.Contents;
import com.sylaza.weipinhui.util.ToastUtil;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
	static {
		fixHelper.fixfunc(new int[]{1351
,1352
,1353
,1354
,1355
,1356
});
	}

	/**
	 * Only this request code combined with RESULT_OK closes this screen.
	 */
	private static final int REQUEST_CODE_NEXT_STEP = 1;
	
	/**
	 * The what used for countdown ticks; it is passed to onVerifyCodeMessage as countingWhat.
	 */
	private static final int HANDLER_WHAT_REFRESH_COUNTING = 1;

	/**
	 * True from the request until the countdown ends or the request fails. Together with
	 * mGetVerifyCodeTask, it blocks a second request.
	 */
	private boolean isGettingVerifyCode;

	private EditText mPhoneInput;
	private EditText mSecurityCodeInput;
	private View mSeeContracts;
	private View mClearTextIcon;
	private View mSecurityCodeClearTextIcon;
	private View mNextView;
	private View backView;
	private TextView mGetSecurityCodeTextView;
	private TextView mText;
	private CheckBox mAgreeCheckBox;
	private GetVerifyCodeTask mGetVerifyCodeTask;
	@SuppressLint("HandlerLeak")
	private Handler handler;
	
	/**
	 * Time of the last request in milliseconds. The 60 s countdown is measured from here, so it
	 * includes the wait for the reply: a reply after 3 s shows "57s".
	 */
	private long startTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		handler = new RegisterActivityHandler(this);
		initView();
	}
	
	private void initView() {
		backView = findViewById(R.id.back);
		backView.setOnClickListener(this);
		mText = (TextView) findViewById(R.id.text1);
		mPhoneInput = (EditText) findViewById(R.id.phone_input);
		mPhoneInput.addTextChangedListener(new RegisterActivityPhoneWatcher(this));
		mClearTextIcon = findViewById(R.id.clear_text);
		mClearTextIcon.setOnClickListener(this);
		mSecurityCodeInput = (EditText) findViewById(R.id.security_code_input);
		mSecurityCodeInput.addTextChangedListener(new RegisterActivitySecurityCodeWatcher(this));
		mSecurityCodeClearTextIcon = findViewById(R.id.clear_text2);
		mSecurityCodeClearTextIcon.setOnClickListener(this);
		mGetSecurityCodeTextView = (TextView) findViewById(R.id.get_security_code);
		mGetSecurityCodeTextView.setOnClickListener(this);
		mAgreeCheckBox = (CheckBox) findViewById(R.id.agree);
		mSeeContracts = findViewById(R.id.see_contracts);
		mSeeContracts.setOnClickListener(this);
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
		case R.id.see_contracts: { // 用户协议
			Intent intent = new Intent(this, Webview2Activity.class);
			intent.putExtra(Webview2Activity.PAGE_URL, Contents.domain + "page/agreement.html");
			intent.putExtra(Webview2Activity.PAGE_TITLE, ToastUtil.getString(R.string.RegisterActivity_text2));
			startActivity(intent);
			break;
		}
		case R.id.get_security_code:
			if (checkPhone(phone)) {
				getVerifyCode(phone);
			}
			break;
		case R.id.next:
			String code = mSecurityCodeInput.getText().toString().trim();
			// Checks run in order: phone, code, agreement. The first failure shows a toast and
			// stops.
			if (!checkPhone(phone)) {
				return;
			}
			if (TextUtils.isEmpty(code)) {
				ToastUtil.showToast(R.string.LoginActivity2_hint_input_security_code);
				return;
			}
			if (!mAgreeCheckBox.isChecked()) {
				ToastUtil.showToast(R.string.RegActivity_read_ruler);
				return;
			}
			Intent intent = new Intent(this, RegisterNextActivity.class);
			intent.putExtra(RegisterNextActivity.INTENT_KEY_PHONE_NUMBER, phone);
			intent.putExtra(RegisterNextActivity.INTENT_KEY_VERIFY_CODE, code);
			// Started for a result so that a completed registration also closes this screen.
			startActivityForResult(intent, REQUEST_CODE_NEXT_STEP);
			break;
		}
	}

	/** 手机号为空或不对时提示（注册、找回密码、绑定手机共用） */
	static boolean checkPhone(String phone) {
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.showToast(R.string.please_input_phone_hint);
			return false;
		}
		// The format rule comes from LoginActivity2.isPhoneNoRight, not from
		// RegActivity.isPhoneNumberValid.
		if (!LoginActivity2.isPhoneNoRight(phone)) {
			ToastUtil.showShortToast(R.string.phone_num_not_right_hint);
			return false;
		}
		return true;
	}

	/**
	 * 获取验证码
	 * @param phone
	 */
	private void getVerifyCode(String phone) {
		// Both guards must be clear. The task field is cleared when the reply arrives, but the
		// flag is cleared only when the countdown ends or the request fails, so no new request can
		// start during the 60 s.
		if (null == mGetVerifyCodeTask && !isGettingVerifyCode) {
			isGettingVerifyCode = true;
			mGetVerifyCodeTask = new GetVerifyCodeTask(this, handler, phone, GetVerifyCodeTask.TYPE_REGISTER);
			mGetVerifyCodeTask.reload();
			// The button stays disabled until onVerifyCodeMessage re-enables it when the countdown
			// ends or the request fails.
			mGetSecurityCodeTextView.setEnabled(false);
			startTime = System.currentTimeMillis();
			mGetSecurityCodeTextView.setText(R.string.is_getting_verify_code);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 注册完成：把结果交给打开注册的界面
		if (REQUEST_CODE_NEXT_STEP == requestCode && RESULT_OK == resultCode) {
			// Other results, such as backing out of the next step, leave this screen open with its
			// inputs.
			setResult(RESULT_OK, data);
			finish();
		}
	}

	// 以下供 RegisterActivityHandler 和输入监听使用
	void handleMessage(Message msg) {
		switch (msg.what) {
		case ZddXHttpApi.REQUEST_TYPE_GET_VERIFY_CODE:
			// The reply means the task has finished, so a later tap may create a new one once the
			// flag allows it.
			mGetVerifyCodeTask = null;
			// fall through
		case HANDLER_WHAT_REFRESH_COUNTING:
			// The return value becomes the new isGettingVerifyCode.
			isGettingVerifyCode = onVerifyCodeMessage(msg, HANDLER_WHAT_REFRESH_COUNTING, startTime,
					mGetSecurityCodeTextView, handler);
			break;
		}
	}

	/**
	 * 验证码按钮（注册、找回密码、绑定手机共用）：验证码应答提示服务器的消息，成功则开始 60 秒倒计时
	 * （countingWhat 消息每秒一次）；失败或到时恢复按钮。返回是否仍在获取或倒计时
	 */
	static boolean onVerifyCodeMessage(Message msg, int countingWhat, long startTime, TextView button,
			Handler handler) {
		// The server message is toasted whether or not it succeeded. On success, one immediate
		// tick is sent and the method returns; that tick then goes through the time check below.
		// msg.obj has to be a JSONObject here.
		if (msg.what == ZddXHttpApi.REQUEST_TYPE_GET_VERIFY_CODE) {
			JSONObject resultBody = (JSONObject) msg.obj;
			ToastUtil.showToast(resultBody.optString(ZddXHttpApi.RETURN_VALUE_MESSAGE));
			if (TextUtils.equals(resultBody.optString(ZddXHttpApi.RETURN_VALUE_STATE),
					ZddXHttpApi.RETURN_VALUE_STATE_SUCCESS)) {
				handler.sendEmptyMessage(countingWhat);
				return true;
			}
			// Only the parameter changes, and the field keeps its value. A start of 0 makes the
			// elapsed time huge, so the check below goes straight to the restore branch.
			startTime = 0; // 失败：恢复按钮
		}
		// Example: 12.4 s after the request, 60000 - 12400 = 47600 ms remain. Integer division
		// shows "47s", and the next tick is set for 1 s later.
		long timeInterval = 60 * 1000 - (System.currentTimeMillis() - startTime);
		if (timeInterval > 0) {
			button.setText((timeInterval / 1000) + "s");
			handler.sendEmptyMessageDelayed(countingWhat, 1000);
			return true;
		}
		// Reached when 60 s have passed or after a failure. The button returns to normal, and
		// false lets a new request start.
		button.setEnabled(true);
		button.setText(R.string.get_security_code);
		return false;
	}

	/** 输入变化：清除按钮随内容显示，两项都填了才能下一步 */
	void onInputChanged() {
		// Lengths count spaces while onClick trims. A field holding only spaces therefore enables
		// next, and the click checks then refuse it.
		mClearTextIcon.setVisibility(mPhoneInput.length() > 0 ? View.VISIBLE : View.GONE);
		mSecurityCodeClearTextIcon.setVisibility(mSecurityCodeInput.length() > 0 ? View.VISIBLE : View.GONE);
		mNextView.setEnabled(mPhoneInput.length() > 0 && mSecurityCodeInput.length() > 0);
	}
}
