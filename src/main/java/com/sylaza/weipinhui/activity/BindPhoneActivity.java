/*
 * Binds a phone number to a third-party login. It reuses the registration layout with new titles
 * and reads the third-party identity from the intent. The user can request a verification code,
 * then submit phone, code and identity through ThirdPartyBindMobileTask. Server replies and
 * countdown ticks reach handleMessage via BindPhoneHandler. The two text watchers call
 * onInputChanged to toggle the clear icons and the bind button. mGetVerifyCodeTask,
 * isGettingVerifyCode and mThirdPartyBindMobileTask act as guards, so at most one code request and
 * one bind request run at a time.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.http.ZddXHttpApi;
import com.sylaza.weipinhui.util.ToastUtil;

import com.sylaza.weipinhui.added.requesttask.GetVerifyCodeTask;
import com.sylaza.weipinhui.added.requesttask.ThirdPartyBindMobileTask;

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Extra keys the caller fills in. Any missing extra reads as null and is passed to the bind
	 * task unchanged.
	 */
	public static final String INTENT_KEY_TYPE = "type";
	public static final String INTENT_KEY_UNIONID = "unionid";
	public static final String INTENT_KEY_OPENID = "openid";
	public static final String INTENT_KEY_NICKNAME = "nickname";
	public static final String INTENT_KEY_GENDER = "gender";
	public static final String INTENT_KEY_HEAD_IMG_URL = "headimgurl";

	/**
	 * Message code for countdown ticks. It must differ from
	 * ZddXHttpApi.REQUEST_TYPE_GET_VERIFY_CODE, because both share the switch in handleMessage.
	 */
	private static final int HANDLER_WHAT_REFRESH_COUNTING = 1;

	private View backView;
	private View mClearTextIcon;

	private EditText mPhoneInput;
	private EditText mSecurityCodeInput;

	private TextView mText;
	private View mSecurityCodeClearTextIcon;
	private TextView mGetSecurityCodeTextView;

	private View mBindView;

	@SuppressLint("HandlerLeak")
	private Handler handler;

	/**
	 * Moment the code request started; handleMessage passes it to onVerifyCodeMessage for the
	 * countdown.
	 */
	private long startTime;
	/**
	 * Set true when a request starts and afterwards replaced by onVerifyCodeMessage's result.
	 * Together with mGetVerifyCodeTask, it blocks new code requests.
	 */
	private boolean isGettingVerifyCode;

	private String type;
	private String unionid;
	private String openid;
	private String nickname;
	private String gender;
	private String headimgurl;

	private GetVerifyCodeTask mGetVerifyCodeTask;
	private ThirdPartyBindMobileTask mThirdPartyBindMobileTask;

	/**
	 * Phone number of the bind request that was last started.
	 */
	private String curBindPhone;

	static {
		// Runs once at class initialization.
		fixHelper.fixfunc(new int[]{2906, 2907, 2908, 2909, 2910, 2911, 2912});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 与注册第一步相同的手机号+验证码界面，标题改为绑定手机
		setContentView(R.layout.activity_register);
		// Built before initView wires the clicks, so it exists before any task can be started with
		// it.
		handler = new BindPhoneHandler(this);
		initValue();
		initView();
	}

	private void initView() {
		backView = findViewById(R.id.back);
		backView.setOnClickListener(this);
		((TextView) findViewById(R.id.title)).setText(R.string.bind_phone);
		mText = (TextView) findViewById(R.id.text1);
		mText.setText(R.string.bind_phone_hint);
		mPhoneInput = (EditText) findViewById(R.id.phone_input);
		mPhoneInput.addTextChangedListener(new BindPhonePhoneWatcher(this));
		mClearTextIcon = findViewById(R.id.clear_text);
		mClearTextIcon.setOnClickListener(this);
		mSecurityCodeInput = (EditText) findViewById(R.id.security_code_input);
		mSecurityCodeInput.addTextChangedListener(new BindPhoneSecurityCodeWatcher(this));
		mSecurityCodeClearTextIcon = findViewById(R.id.clear_text2);
		mSecurityCodeClearTextIcon.setOnClickListener(this);
		mGetSecurityCodeTextView = (TextView) findViewById(R.id.get_security_code);
		mGetSecurityCodeTextView.setOnClickListener(this);
		((View) findViewById(R.id.agree).getParent()).setVisibility(View.GONE);
		mBindView = findViewById(R.id.next);
		((TextView) mBindView).setText(R.string.bind_phone);
		mBindView.setOnClickListener(this);
	}

	private void initValue() {
		type = getIntent().getStringExtra(INTENT_KEY_TYPE);
		unionid = getIntent().getStringExtra(INTENT_KEY_UNIONID);
		openid = getIntent().getStringExtra(INTENT_KEY_OPENID);
		nickname = getIntent().getStringExtra(INTENT_KEY_NICKNAME);
		gender = getIntent().getStringExtra(INTENT_KEY_GENDER);
		headimgurl = getIntent().getStringExtra(INTENT_KEY_HEAD_IMG_URL);
	}

	@Override
	public void onClick(View v) {
		// Read on every click, even back and clear; only the code and bind cases use it.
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
			// An invalid number stops here, and any message about it is left to checkPhone.
			if (RegisterActivity.checkPhone(phone)) {
				getVerifyCode(phone);
			}
			break;
		case R.id.next:
			String code = mSecurityCodeInput.getText().toString().trim();
			// The phone is checked before the code, so when both are wrong only the phone problem
			// is reported.
			if (RegisterActivity.checkPhone(phone)) {
				if (TextUtils.isEmpty(code)) {
					ToastUtil.showToast(R.string.LoginActivity2_hint_input_security_code);
				} else {
					bindPhone(phone, code);
				}
			}
			break;
		}
	}

	/** 应答成功时 ThirdPartyBindMobileTask 保存令牌并以 RESULT_OK 关闭本界面 */
	private void bindPhone(String phone, String verifyCode) {
		// A non-null task means a bind is in flight. Only the default branch of handleMessage
		// resets it, so further taps are ignored until that message arrives.
		if (mThirdPartyBindMobileTask == null) {
			curBindPhone = phone;
			mThirdPartyBindMobileTask = new ThirdPartyBindMobileTask(this, handler, openid, type, nickname,
					headimgurl, gender, phone, verifyCode, unionid);
			mThirdPartyBindMobileTask.execute();
		}
	}

	private void getVerifyCode(String phone) {
		// Both guards must be clear: the task field clears when the server reply arrives, and the
		// flag follows onVerifyCodeMessage.
		if (null == mGetVerifyCodeTask && !isGettingVerifyCode) {
			isGettingVerifyCode = true;
			mGetVerifyCodeTask = new GetVerifyCodeTask(this, handler, phone, GetVerifyCodeTask.TYPE_BIND_PHONE);
			// After starting the request, the button is disabled and shows a waiting text until
			// handleMessage takes over its label.
			mGetVerifyCodeTask.reload();
			mGetSecurityCodeTextView.setEnabled(false);
			startTime = System.currentTimeMillis();
			mGetSecurityCodeTextView.setText(R.string.is_getting_verify_code);
		}
	}

	/** 供 BindPhonePhoneWatcher、BindPhoneSecurityCodeWatcher：清除按钮随内容显示，两项都填了才能绑定 */
	void onInputChanged() {
		// EditText length counts raw characters, so spaces alone enable the button even though
		// onClick trims them away.
		mClearTextIcon.setVisibility(mPhoneInput.length() > 0 ? View.VISIBLE : View.GONE);
		mSecurityCodeClearTextIcon.setVisibility(mSecurityCodeInput.length() > 0 ? View.VISIBLE : View.GONE);
		mBindView.setEnabled(mPhoneInput.length() > 0 && mSecurityCodeInput.length() > 0);
	}

	/** 供 BindPhoneHandler：验证码应答、倒计时、绑定失败 */
	void handleMessage(Message msg) {
		switch (msg.what) {
		// The reply clears the task reference, then falls through so the same helper updates the
		// button as it does for a tick.
		case ZddXHttpApi.REQUEST_TYPE_GET_VERIFY_CODE:
			mGetVerifyCodeTask = null;
			// fall through
		case HANDLER_WHAT_REFRESH_COUNTING:
			// Receives the handler and tick code together with startTime; its result becomes the
			// new in-progress flag.
			isGettingVerifyCode = RegisterActivity.onVerifyCodeMessage(msg, HANDLER_WHAT_REFRESH_COUNTING, startTime,
					mGetSecurityCodeTextView, handler);
			break;
		default:
			// 绑定失败（已提示）
			mThirdPartyBindMobileTask = null;
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Drops queued ticks so none reach handleMessage after the activity is destroyed.
		handler.removeMessages(HANDLER_WHAT_REFRESH_COUNTING);
		super.onDestroy();
	}

}
