/*
 * Login screen with two tabs: account login with a phone number and password, and quick login with
 * a phone number and an SMS verification code. Tab clicks swap which layout is VISIBLE, and
 * login() picks the mode from the account layout's visibility. Four TextWatchers enable a tab's
 * login button only when both of its fields are non-empty, and show a clear icon beside each
 * non-empty field. Requesting a code runs GetVerifyCodeTask, whose reply on handler starts a
 * 60-second countdown, reposted every second. startTime and isGettingVerifyCode block repeat
 * requests while it runs. The phone number used is saved to SharedPreferencesUtil and prefilled
 * next time, and a number returned by registration is filled in.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.added.requesttask.GetVerifyCodeTask;
import com.sylaza.weipinhui.added.requesttask.QuickLoginTask;
import com.sylaza.weipinhui.http.CommonHttpUtil;
import com.sylaza.weipinhui.http.ZddXHttpApi;
import com.sylaza.weipinhui.task.LoginAsyncTask;
import com.sylaza.weipinhui.util.NetUitl;
import com.sylaza.weipinhui.util.SharedPreferencesUtil;
import com.sylaza.weipinhui.util.ToastUtil;

import org.json.JSONObject;

/**
 * 登录界面2
 */
public class LoginActivity2 extends BaseActivity implements OnClickListener {
  /**
   * Request code for RegisterActivity; onActivityResult reads the phone number back only for this
   * code.
   */
  private static final int REQUEST_CODE_REGISTER = 3;
  private TextView mAcountLoginTextView;
  private TextView mQuickLoginTextView;
  private View mAcountLoginLayout;
  private View mQuickLoginLayout;
  private View mAcountLoginArrowView;
  private View mQuickLoginArrowView;
  private View mAcountLayoutClearTextIcon; // 帐号登录清除文本输入框内容按钮
  private EditText mAcountLayoutPhoneInput; // 帐号登录手机号输入框
  private EditText mAcountLayoutPasswordInput; // 帐号登录密码输入框
  private View mAcountLayoutPwdClearTextIcon; // 帐号登录清除文本输入框内容按钮
  private ImageView mAcountLayoutSeePwd; // 帐号登录查看密码按钮
  private View mAcountLayoutLogin; // 帐号登录登录
  private View mAcountLayoutForgetPwd; // 帐号登录忘记密码
  private View mAcountLayoutRegister; // 帐号登录注册
  private View mQuickLayoutClearTextIcon; // 快速登录清除文本输入框内容按钮
  private EditText mQuickLayoutPhoneInput; // 快速登录手机号输入框
  private View mQuickLayoutLogin; // 快速登录登录
  private View mQuickLayoutSecurityCodeClearTextIcon; //快速登录清除文本输入框内容按钮
  private EditText mQuickLayoutSecurityCodeInput; // 快速登录手机安全码输入框
  private GetVerifyCodeTask mGetVerifyCodeTask;
  /**
   * True while the password is shown in plain text; flipped by the eye icon.
   */
  private boolean isPwdCouldSee;
  /**
   * Wall-clock time the code request was sent; each countdown tick measures from it, so late ticks
   * do not drift the shown seconds.
   */
  private long startTime;
  private TextView mQuickLayoutGetSecurityCodeTextView;
  private TextView mAcountLayoutText;
  private TextView mQuickLayoutText;
  /**
   * True from a code request until it fails or the countdown ends; together with
   * mGetVerifyCodeTask it blocks a second request.
   */
  private boolean isGettingVerifyCode;
  private View backView;
  
  /**
   * Own message type for countdown ticks, handled on the same handler as the request replies.
   */
  private static final int HANDLER_WHAT_REFRESH_COUNTING = 1;
  @SuppressLint("HandlerLeak")
  private Handler handler = new Handler() {

    public void handleMessage(android.os.Message msg) {
      switch (msg.what) {
      case ZddXHttpApi.REQUEST_TYPE_GET_VERIFY_CODE:
        
        mGetVerifyCodeTask = null;
        
        // The verify-code reply arrives as a JSONObject with message and state fields; the message
        // is shown whatever the state.
        JSONObject resultBody = (JSONObject) msg.obj;
        String message = resultBody.optString(ZddXHttpApi.RETURN_VALUE_MESSAGE);
        ToastUtil.showToast(message);
        // Only a success state starts the countdown. On failure, the in-progress flag is cleared
        // and the button can be used again.
        if (TextUtils.equals(resultBody.optString(ZddXHttpApi.RETURN_VALUE_STATE),
            ZddXHttpApi.RETURN_VALUE_STATE_SUCCESS)) {
          handler.sendEmptyMessage(HANDLER_WHAT_REFRESH_COUNTING);
        } else {
          isGettingVerifyCode = false;
          mQuickLayoutGetSecurityCodeTextView.setEnabled(true);
          mQuickLayoutGetSecurityCodeTextView.setText(R.string.get_security_code);
        }
        break;
      case HANDLER_WHAT_REFRESH_COUNTING:
        // Remaining milliseconds of the 60-second wait. For example, 3.5 s after the request this
        // gives 56500, shown as "56s"; 9400 left shows "09s". At zero or less the button is
        // re-enabled and the flag cleared.
        long timeInterval = 60 * 1000 - (System.currentTimeMillis() - startTime);
        if (timeInterval > 0) {
          int second = (int) (timeInterval / 1000);
          if (second < 10) {
            mQuickLayoutGetSecurityCodeTextView.setText("0" + second + "s");
          } else {
            mQuickLayoutGetSecurityCodeTextView.setText("" + second + "s");
          }
          // Reposts itself each second until time runs out; onDestroy removes pending ticks.
          handler.sendEmptyMessageDelayed(HANDLER_WHAT_REFRESH_COUNTING, 1000);
        } else {
          mQuickLayoutGetSecurityCodeTextView.setEnabled(true);
          mQuickLayoutGetSecurityCodeTextView.setText(R.string.get_security_code);
          isGettingVerifyCode = false;
        }
        break;
      }
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login_2);
    // Cleared each time this screen is created, as on the other login screen.
    CommonHttpUtil.reLoginPending=false;
    initView();
  }

  private void initView() {
    mAcountLoginTextView = (TextView) findViewById(R.id.acount_login_text);
    mAcountLoginTextView.setOnClickListener(this);
    mQuickLoginTextView = (TextView) findViewById(R.id.quick_login_text);
    mQuickLoginTextView.setOnClickListener(this);

    mAcountLoginArrowView = findViewById(R.id.acount_login_arrow_view);
    // The account tab is selected at start: its arrow and layout are visible and the quick tab's
    // are hidden.
    mAcountLoginArrowView.setVisibility(View.VISIBLE);
    mQuickLoginArrowView = findViewById(R.id.quick_login_arrow_view);
    mQuickLoginArrowView.setVisibility(View.INVISIBLE);

    mAcountLoginLayout = findViewById(R.id.acount_login_layout);
    mAcountLoginLayout.setVisibility(View.VISIBLE);
    mQuickLoginLayout = findViewById(R.id.quick_login_layout);
    mQuickLoginLayout.setVisibility(View.GONE);

    mAcountLayoutText = (TextView) findViewById(R.id.accout_login_pwd_text); // 密码登录
    mAcountLayoutText.setOnClickListener(this);
    mAcountLayoutPhoneInput = (EditText) findViewById(R.id.ed_username_login); // 帐号
    mAcountLayoutPhoneInput.addTextChangedListener(new LoginActivity2TextWatcher1());
    mAcountLayoutClearTextIcon = findViewById(R.id.account_clear_text_icon); // 帐号清空文本按钮
    mAcountLayoutClearTextIcon.setOnClickListener(this);
    // Initial clear-icon visibility follows the saved number; the watchers update it again when
    // the number is set below.
    if (TextUtils.isEmpty(SharedPreferencesUtil.getPhoneNumber())) {
      mAcountLayoutClearTextIcon.setVisibility(View.GONE);
    } else {
      mAcountLayoutClearTextIcon.setVisibility(View.VISIBLE);
    }

    mAcountLayoutPasswordInput = (EditText) findViewById(R.id.ed_password_login); // 密码
    mAcountLayoutPasswordInput.addTextChangedListener(new LoginActivity2TextWatcher2());    
    mAcountLayoutPwdClearTextIcon = findViewById(R.id.password_clear_text_icon); // 密码清空文本按钮
    mAcountLayoutPwdClearTextIcon.setOnClickListener(this);
    
    mAcountLayoutSeePwd = (ImageView) findViewById(R.id.password_see); // 查看密码按钮
    mAcountLayoutSeePwd.setOnClickListener(this);

    mAcountLayoutLogin = findViewById(R.id.login_textview); // 登录
    mAcountLayoutLogin.setOnClickListener(this);
    mAcountLayoutForgetPwd = findViewById(R.id.forget_pwd_text); // 忘记密码
    mAcountLayoutForgetPwd.setOnClickListener(this);
    mAcountLayoutRegister = findViewById(R.id.register_text); // 注册
    mAcountLayoutRegister.setOnClickListener(this);

    mQuickLayoutText = (TextView) findViewById(R.id.quick_login_pwd_text); // 免密码登录
    mQuickLayoutText.setOnClickListener(this);
    mQuickLayoutPhoneInput = (EditText) findViewById(R.id.quick_ed_username_login); // 帐号输入框
    mQuickLayoutPhoneInput.addTextChangedListener(new LoginActivity2TextWatcher3());
    mQuickLayoutClearTextIcon = findViewById(R.id.quick_account_clear_text_icon); // 帐号清空文本按钮
    mQuickLayoutClearTextIcon.setOnClickListener(this);
    
    if (TextUtils.isEmpty(SharedPreferencesUtil.getPhoneNumber())) {
      mQuickLayoutClearTextIcon.setVisibility(View.GONE);
    } else {
      mQuickLayoutClearTextIcon.setVisibility(View.VISIBLE);
    }
    mQuickLayoutSecurityCodeInput = (EditText) findViewById(R.id.quick_ed_security_code_login); // 验证码
    mQuickLayoutSecurityCodeInput.addTextChangedListener(new LoginActivity2TextWatcher4());
    mQuickLayoutSecurityCodeClearTextIcon = findViewById(R.id.quick_password_clear_text_icon); // 密码清空文本按钮
    mQuickLayoutSecurityCodeClearTextIcon.setOnClickListener(this);
    
    mQuickLayoutGetSecurityCodeTextView = (TextView) findViewById(R.id.quick_get_security_code_text); // 获取验证码
    mQuickLayoutGetSecurityCodeTextView.setOnClickListener(this);
    
    mQuickLayoutLogin = findViewById(R.id.quick_login_textview); // 登录
    mQuickLayoutLogin.setOnClickListener(this);
    
    backView=findViewById(R.id.back_view);
    backView.setOnClickListener(this);

    // The watchers are attached before setText, and every view they touch is found above, so the
    // saved number already updates the login button state.
    mAcountLayoutPhoneInput.setText(SharedPreferencesUtil.getPhoneNumber());
    mQuickLayoutPhoneInput.setText(SharedPreferencesUtil.getPhoneNumber());
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {    
    
    case R.id.back_view:
      finish();
      break;
      
    case R.id.acount_login_text: // 帐号登录
      mAcountLoginArrowView.setVisibility(View.VISIBLE);
      mQuickLoginArrowView.setVisibility(View.INVISIBLE);
      mAcountLoginLayout.setVisibility(View.VISIBLE);
      mQuickLoginLayout.setVisibility(View.GONE);
      break;
    case R.id.quick_login_text: // 快速登录
      mAcountLoginArrowView.setVisibility(View.INVISIBLE);
      mQuickLoginArrowView.setVisibility(View.VISIBLE);
      mAcountLoginLayout.setVisibility(View.GONE);
      mQuickLoginLayout.setVisibility(View.VISIBLE);
      break;
    case R.id.forget_pwd_text: { // 忘记密码
        Intent forgetIntent = new Intent(this, Webview2Activity.class);
        Bundle bundle=new Bundle();
        bundle.putString(Webview2Activity.PAGE_URL, ZddXHttpApi.getForegetPasswordUrl());
        bundle.putString(Webview2Activity.PAGE_TITLE, ToastUtil.getString(R.string.forget_password_title));
        forgetIntent.putExtras(bundle);
        startActivity(forgetIntent);
      }
      break;
    case R.id.account_clear_text_icon: // 清除已输入内容
      mAcountLayoutPhoneInput.setText("");
      mAcountLayoutPhoneInput.requestFocus();
      break;
    case R.id.password_clear_text_icon: // 清除已输入内容
      mAcountLayoutPasswordInput.setText("");
      mAcountLayoutPasswordInput.requestFocus();
      break;
    case R.id.password_see: { // 查看密码
        if (isPwdCouldSee) {
          mAcountLayoutSeePwd.setImageResource(R.drawable.icon_eye_close);
          // Switching the input type to or from VISIBLE_PASSWORD shows or masks the text; the
          // selection below then puts the cursor at the end.
          mAcountLayoutPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT
              | InputType.TYPE_TEXT_VARIATION_PASSWORD);
          isPwdCouldSee = false;
        } else {
          mAcountLayoutSeePwd.setImageResource(R.drawable.icon_eye_open);
          mAcountLayoutPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT
              | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
          isPwdCouldSee = true;
        }
        mAcountLayoutPasswordInput.setSelection(mAcountLayoutPasswordInput.length());
      }
      break;
    case R.id.quick_account_clear_text_icon: // 清除已输入内容
      mQuickLayoutPhoneInput.setText("");
      mQuickLayoutPhoneInput.requestFocus();
      break;
    case R.id.quick_password_clear_text_icon: // 清除已输入内容
      mQuickLayoutSecurityCodeInput.setText("");
      mQuickLayoutSecurityCodeInput.requestFocus();
      break;
    case R.id.quick_get_security_code_text: // 获取验证码
      String phoneNoXXXX = mQuickLayoutPhoneInput.getText().toString().trim();
      if (TextUtils.isEmpty(phoneNoXXXX)) {
        ToastUtil.showToast(ToastUtil.getString(R.string.please_input_phone_hint));
        return;
      }
      // Input equal to the truth_phone_number resource is swapped for truth_phone_number_to_http
      // before it is checked and sent.
      phoneNoXXXX = TextUtils.equals(phoneNoXXXX, ToastUtil.getString(R.string.truth_phone_number))
          ? ToastUtil.getString(R.string.truth_phone_number_to_http) : phoneNoXXXX;
      // A number is accepted if it fits either the mobile or the landline pattern, for example
      // "13812345678" or "010-12345678".
      if (!isPhoneNoRight(phoneNoXXXX) && !isTelephone(phoneNoXXXX)) {
        ToastUtil.showShortToast(R.string.phone_num_not_right_hint);
        return;
      }
      if (NetUitl.checknet(this)) {
        // getVerifyCode ignores the tap while an earlier request or countdown is still active.
        getVerifyCode(phoneNoXXXX);
      } else {
        ToastUtil.showLongToast(R.string.err_no_net_toast);
      }
      break;
    case R.id.quick_login_textview:
      login(); // 登录
      break;
    case R.id.login_textview:
      login(); // 登录
      break;
    case R.id.register_text: // 注册
        Intent registerIntent = new Intent(this, RegisterActivity.class);
        startActivityForResult(registerIntent, REQUEST_CODE_REGISTER);
      break;
    default:
      break;
    }
  }
  
  /**
   * Watchers 1 and 2 share the same enable rule for the account login button. They read both
   * EditTexts rather than s, because a change in either field decides it, and the field already
   * holds the new text when onTextChanged runs.
   */
  class LoginActivity2TextWatcher1 implements TextWatcher {

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      if (mAcountLayoutPhoneInput.length() > 0 && mAcountLayoutPasswordInput.length() > 0) {
        mAcountLayoutLogin.setEnabled(true);
      } else {
        mAcountLayoutLogin.setEnabled(false);
      }
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      
    }
    
    @Override
    public void afterTextChanged(Editable s) {
      // afterTextChanged uses s, the changed field itself, to show or hide only its own clear
      // icon.
      if (s.length() > 0) {
        mAcountLayoutClearTextIcon.setVisibility(View.VISIBLE);
      } else {
        mAcountLayoutClearTextIcon.setVisibility(View.GONE);
      }
    }
  }
  
  
  class LoginActivity2TextWatcher2 implements TextWatcher {
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      if (mAcountLayoutPhoneInput.length() > 0 && mAcountLayoutPasswordInput.length() > 0) {
        mAcountLayoutLogin.setEnabled(true);
      } else {
        mAcountLayoutLogin.setEnabled(false);
      }
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      
    }
    
    @Override
    public void afterTextChanged(Editable s) {
      if (s.length() > 0) {
        mAcountLayoutPwdClearTextIcon.setVisibility(View.VISIBLE);
        // The eye icon is hidden together with the clear icon when the password is empty.
        mAcountLayoutSeePwd.setVisibility(View.VISIBLE);
      } else {
        mAcountLayoutPwdClearTextIcon.setVisibility(View.GONE);
        mAcountLayoutSeePwd.setVisibility(View.GONE);
      }
    }
  }
  
  
  /**
   * Watchers 3 and 4 apply the same rule to the quick tab: login is enabled only when both the
   * phone and the code fields are non-empty.
   */
  class LoginActivity2TextWatcher3 implements TextWatcher {
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      if (mQuickLayoutPhoneInput.length() > 0 && mQuickLayoutSecurityCodeInput.length() > 0) {
        mQuickLayoutLogin.setEnabled(true);
      } else {
        mQuickLayoutLogin.setEnabled(false);
      }
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    
    @Override
    public void afterTextChanged(Editable s) {
      if (s.length() > 0) {
        mQuickLayoutClearTextIcon.setVisibility(View.VISIBLE);
      } else {
        mQuickLayoutClearTextIcon.setVisibility(View.GONE);
      }
    }
  }

  
  class LoginActivity2TextWatcher4 implements TextWatcher {
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      if (mQuickLayoutPhoneInput.length() > 0 && mQuickLayoutSecurityCodeInput.length() > 0) {
        mQuickLayoutLogin.setEnabled(true);
      } else {
        mQuickLayoutLogin.setEnabled(false);
      }
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    
    @Override
    public void afterTextChanged(Editable s) {
      if (s.length() > 0) {
        mQuickLayoutSecurityCodeClearTextIcon.setVisibility(View.VISIBLE);
      } else {
        mQuickLayoutSecurityCodeClearTextIcon.setVisibility(View.GONE);
      }
    }
  }

  /**
   * 登录
   */
  private void login() {
    String username;
    String userPassword;
    // The mode comes from which layout is visible, so the tab last tapped decides whose fields are
    // read.
    if (mAcountLoginLayout.getVisibility() == View.VISIBLE) { // 帐号登录
      username = mAcountLayoutPhoneInput.getText().toString().trim();
      userPassword = mAcountLayoutPasswordInput.getText().toString();
    } else { // 快速登录
      username = mQuickLayoutPhoneInput.getText().toString().trim();
      userPassword = mQuickLayoutSecurityCodeInput.getText().toString();
    }

    if (TextUtils.isEmpty(username)) {
      ToastUtil.showToast(ToastUtil.getString(R.string.please_input_phone_hint));
      return;
    }
    username = TextUtils.equals(username, ToastUtil.getString(R.string.truth_phone_number)) ? ToastUtil.getString(R.string.truth_phone_number_to_http)
        : username;
    if (!isPhoneNoRight(username) && !isTelephone(username)) {
      ToastUtil.showShortToast(R.string.phone_num_not_right_hint);
      return;
    }

    // In quick mode userPassword is the verification code, and the same empty-input message is
    // shown.
    if (TextUtils.isEmpty(userPassword)) {
      ToastUtil.showToast(ToastUtil.getString(R.string.foget_pwd_error));
      return;
    }

    // The number is saved before any task runs, so it is prefilled next time even if login fails.
    if (mAcountLoginLayout.getVisibility() == View.VISIBLE) { // 帐号登录
      SharedPreferencesUtil.setPhoneNumber(username);
    } else { // 快速登录
      SharedPreferencesUtil.setPhoneNumber(username);
      // Quick login returns here, so the network check below applies only to account login.
      QuickLoginTask loginTaskPhoneMessage = new QuickLoginTask(LoginActivity2.this, handler,
          username, userPassword);
      loginTaskPhoneMessage.execute();
      return;
    }

    if (NetUitl.checknet(this)) {
      LoginAsyncTask loginTaskBase = new LoginAsyncTask(LoginActivity2.this, handler);
      loginTaskBase.execute(username, userPassword);
    } else {
      ToastUtil.showLongToast(R.string.err_no_net_toast);
    }
  }
  
  private void getVerifyCode(String telephone) {
    // Both guards must be clear: no task is pending and no countdown is running.
    if (null == mGetVerifyCodeTask && !isGettingVerifyCode) {
      isGettingVerifyCode = true;
      mGetVerifyCodeTask = new GetVerifyCodeTask(this, handler, telephone);
      mGetVerifyCodeTask.reload();

      mQuickLayoutGetSecurityCodeTextView.setEnabled(false);
      // startTime is set when the request is sent, so the 60 seconds include the wait for the
      // reply.
      startTime = System.currentTimeMillis();
      mQuickLayoutGetSecurityCodeTextView.setText(R.string.is_getting_verify_code);
    }
  }
  
  /** 手机号：1 开头的 11 位数字 */
  static boolean isPhoneNoRight(String phone) {
    // For example "13812345678" matches; "23812345678" and the 10-digit "1381234567" do not.
    return phone != null && phone.matches("1\\d{10}");
  }

  /** 固定电话：区号加号码 */
  private boolean isTelephone(String phone) {
    // A leading 0 with 2 or 3 more digits, an optional dash, then 7 or 8 digits; for example
    // "010-12345678" and "075512345678" both match.
    return phone != null && phone.matches("0\\d{2,3}-?\\d{7,8}");
  }

  @Override
  protected void onDestroy() {
    // The countdown reposts itself; a closed screen stops it.
    handler.removeMessages(HANDLER_WHAT_REFRESH_COUNTING);
    super.onDestroy();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (RESULT_OK == resultCode) {
      if (REQUEST_CODE_REGISTER == requestCode) {
        // Registration returns the new phone number in "phoneNo"; it fills the account field and
        // is saved, as a login would save it.
        String accountPhoneNumberString = data.getStringExtra("phoneNo");
        mAcountLayoutPhoneInput.setText(accountPhoneNumberString);
        SharedPreferencesUtil.setPhoneNumber(accountPhoneNumberString);
        ToastUtil.showToast(ToastUtil.getString(R.string.has_send_password));
      }
    }
  }
}
