package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.ali.fixHelper;

public class ChangePasswordNextActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These are intent extra keys, and senders must match them exactly, including case, as in
     * verifyCode.
     */
    public static final String INTENT_KEY_PHONE_NUMBER = "phone_number";
    public static final String INTENT_KEY_VERIFY_CODE = "verifyCode";

    private View backView;
    private EditText mFirstPwdInput;
    private EditText mSecondPwdInput;
    private View mFinishView;
    private String mPhoneNumber;
    private String mVerifyCode;
    /**
     * This annotation applies to the handler field below despite the blank line.
     */
    @SuppressLint("HandlerLeak")

    private Handler handler;

    static {
        fixHelper.fixfunc(new int[]{3823, 3824, 3825, 3826});
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    private native void initView();

    @Override
    public native void onClick(View v);

}
