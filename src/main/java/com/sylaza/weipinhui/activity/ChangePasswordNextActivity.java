/*
 * Second step of the reset. It takes the phone number and verification code from the intent and
 * asks for the new password twice. Once RegisterNextActivity.checkPassword accepts the pair, it
 * sends them with ResetPwdTask. The reply arrives through ChangePasswordNextHandler at
 * handleMessage, which shows the server message and, on success, returns RESULT_OK so the first
 * step closes as well.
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
import com.sylaza.weipinhui.added.requesttask.ResetPwdTask;
import com.sylaza.weipinhui.http.ZddXHttpApi;
import com.sylaza.weipinhui.util.ToastUtil;

import org.json.JSONObject;

public class ChangePasswordNextActivity extends BaseActivity implements View.OnClickListener {

    public static final String INTENT_KEY_PHONE_NUMBER = "phone_number";
    public static final String INTENT_KEY_VERIFY_CODE = "verifyCode";

    private View backView;
    private EditText mFirstPwdInput;
    private EditText mSecondPwdInput;
    private View mFinishView;
    private String mPhoneNumber;
    private String mVerifyCode;
    @SuppressLint("HandlerLeak")

    private Handler handler;

    static {
        fixHelper.fixfunc(new int[]{3823, 3824, 3825, 3826});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password_next);
        mPhoneNumber = getIntent().getStringExtra(INTENT_KEY_PHONE_NUMBER);
        mVerifyCode = getIntent().getStringExtra(INTENT_KEY_VERIFY_CODE);
        handler = new ChangePasswordNextHandler(this);
        initView();
    }

    private void initView() {
        backView = findViewById(R.id.back);
        backView.setOnClickListener(this);
        mFirstPwdInput = (EditText) findViewById(R.id.input_new_pwd);
        mSecondPwdInput = (EditText) findViewById(R.id.input_again);
        mFinishView = findViewById(R.id.finish);
        mFinishView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.back:
            finish();
            break;
        case R.id.finish:
            // Passwords are not trimmed, unlike the phone and code, so spaces stay part of them.
            String password = mFirstPwdInput.getText().toString();
            if (!RegisterNextActivity.checkPassword(password, mSecondPwdInput.getText().toString())) {
                return;
            }
            // Disabled while the request runs so a second tap cannot send another reset;
            // handleMessage enables it again unless the reset succeeded.
            mFinishView.setEnabled(false);
            new ResetPwdTask(this, handler, mPhoneNumber, password, mVerifyCode).execute();
            break;
        }
    }

    /** 重置密码应答（ChangePasswordNextHandler）：提示服务器的消息，成功则关闭 */
    void handleMessage(Message msg) {
        // Other message codes are ignored and leave the button disabled.
        if (msg.what != ZddXHttpApi.REQUEST_TYPE_RESET_PWD) {
            return;
        }
        try {
            // msg.obj must be the reply text as a JSON string. A different object or malformed
            // JSON throws, and the user sees the network error toast instead.
            JSONObject body = new JSONObject((String) msg.obj);
            // The server message is shown for both success and failure.
            ToastUtil.showToast(body.optString(ZddXHttpApi.RETURN_VALUE_MESSAGE));
            // A missing or different state value counts as failure.
            if (ZddXHttpApi.RETURN_VALUE_STATE_SUCCESS.equals(body.optString(ZddXHttpApi.RETURN_VALUE_STATE))) {
                setResult(RESULT_OK);
                finish();
                return;
            }
        } catch (Exception e) {
            ToastUtil.showToast(R.string.err_no_net_toast);
        }
        // Reached after a failure state or an exception, so the user can try again.
        mFinishView.setEnabled(true);
    }
}
