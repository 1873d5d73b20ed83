/*
 * Second sign-up screen: it takes the phone and code passed by RegisterActivity, asks for the
 * password twice and submits everything with UserRegisterTask. The reply reaches handleMessage
 * through RegisterNextActivityHandler, which gives it to LoginAsyncTask.onLoginResult. On failure,
 * the finish button is enabled again so the user can retry.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.added.requesttask.UserRegisterTask;
import com.sylaza.weipinhui.http.ZddXHttpApi;
import com.sylaza.weipinhui.task.LoginAsyncTask;
import com.sylaza.weipinhui.util.ToastUtil;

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
	 * Extra keys shared with RegisterActivity, which fills them before starting this screen.
	 */
	public static final String INTENT_KEY_PHONE_NUMBER = "phone_number";
	public static final String INTENT_KEY_VERIFY_CODE = "verifyCode";

	private EditText mFirstPwdInput;
	private EditText mSecondPwdInput;

	@SuppressLint("HandlerLeak")
	private Handler handler;

	private View mFinishView;

	private View backView;

	/** 手机号码 */
	private String mPhoneNumber;

	private String mVerifyCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_next);
		handler = new RegisterNextActivityHandler(this);
		initValue();
		initView();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.finish:
			// The password is not trimmed, so leading and trailing spaces count towards the length
			// and the match.
			String password = mFirstPwdInput.getText().toString();
			if (!checkPassword(password, mSecondPwdInput.getText().toString())) {
				return;
			}
			// Disabled while the request runs, so a second tap cannot send a duplicate
			// registration.
			mFinishView.setEnabled(false);
			new UserRegisterTask(this, handler, mPhoneNumber, password, mVerifyCode).execute();
			break;
		}
	}

	private void initValue() {
		// Either extra may be null if the caller did not set it; the values are sent unchanged.
		mPhoneNumber = getIntent().getStringExtra(INTENT_KEY_PHONE_NUMBER);
		mVerifyCode = getIntent().getStringExtra(INTENT_KEY_VERIFY_CODE);
	}

	private void initView() {
		backView = findViewById(R.id.back);
		backView.setOnClickListener(this);
		mFirstPwdInput = (EditText) findViewById(R.id.input_pwd);
		mSecondPwdInput = (EditText) findViewById(R.id.input_again);
		mFinishView = findViewById(R.id.finish);
		mFinishView.setOnClickListener(this);
	}

	/** 密码 6 到 16 位，两次输入一致 */
	static boolean checkPassword(String first, String second) {
		// The limits are inclusive: 6 and 16 characters pass, 5 and 17 fail. Length is checked
		// before the match, so a short pair that matches still fails.
		if (first.length() < 6 || first.length() > 16) {
			ToastUtil.showToast(R.string.RegActivity_password_length_error);
			return false;
		}
		if (!first.equals(second)) {
			ToastUtil.showToast(R.string.RegActivity_two_password_dif);
			return false;
		}
		return true;
	}

	/** 注册应答（RegisterNextActivityHandler）：成功即已登录，带着手机号关闭；失败可再提交 */
	void handleMessage(Message msg) {
		// Other message types are ignored and leave the button as it is.
		if (msg.what == ZddXHttpApi.REQUEST_TYPE_USER_REGISTER
				&& !LoginAsyncTask.onLoginResult(this, (String) msg.obj)) {
			mFinishView.setEnabled(true);
		}
	}
}
