package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ali.fixHelper;
import com.sylaza.weipinhui.added.requesttask.GetVerifyCodeTask;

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
	 * Request codes and message codes are separate spaces, so both being 1 does not clash.
	 */
	private static final int REQUEST_CODE_NEXT_STEP = 1;
	
	private static final int HANDLER_WHAT_REFRESH_COUNTING = 1;

	/**
	 * Flag for an ongoing verify-code request; clear it on both success and failure.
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
	/**
	 * The lint warning is only silenced; a handler that references the activity still keeps it
	 * alive while messages wait.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler;
	
	private long startTime;

	@Override
	protected native void onCreate(Bundle savedInstanceState);
	
	private native void initView();

	@Override
	public native void onClick(View v);

	/**
	 * 获取验证码
	 * @param phone
	 */
	private native void getVerifyCode(String phone);

	@Override
	protected native void onActivityResult(int requestCode, int resultCode, Intent data);
}
