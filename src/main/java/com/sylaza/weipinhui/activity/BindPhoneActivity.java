package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ali.fixHelper;
import com.sylaza.weipinhui.added.requesttask.GetVerifyCodeTask;
import com.sylaza.weipinhui.added.requesttask.ThirdPartyBindMobileTask;

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * These are intent extra keys, and the sender must use these exact, case-sensitive strings.
	 */
	public static final String INTENT_KEY_TYPE = "type";
	public static final String INTENT_KEY_UNIONID = "unionid";
	public static final String INTENT_KEY_OPENID = "openid";
	public static final String INTENT_KEY_NICKNAME = "nickname";
	public static final String INTENT_KEY_GENDER = "gender";
	public static final String INTENT_KEY_HEAD_IMG_URL = "headimgurl";

	/**
	 * This is a Message.what value for handler, so it only has to be unique among that handler's
	 * messages.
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

	/**
	 * HandlerLeak is suppressed, but pending messages keep this activity reachable until they are
	 * handled or removed.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler;

	private long startTime;
	private boolean isGettingVerifyCode;

	private String type;
	private String unionid;
	private String openid;
	private String nickname;
	private String gender;
	private String headimgurl;

	private GetVerifyCodeTask mGetVerifyCodeTask;
	private ThirdPartyBindMobileTask mThirdPartyBindMobileTask;

	private String curBindPhone;

	static {
		// Runs once at class initialization, before any of the native methods below can be
		// invoked.
		fixHelper.fixfunc(new int[]{2906, 2907, 2908, 2909, 2910, 2911, 2912});
	}

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	private native void initView();

	private native void initValue();

	@Override
	public native void onClick(View v);

	private native void bindPhone(String phone, String verifyCode);

	private native void getVerifyCode(String phone);

}
