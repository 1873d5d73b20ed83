/*
 * Login screen for username and password. onCreate clears CommonHttpUtil.reLoginPending and wires
 * the buttons, then fills both fields from intent extras, falling back to saved preference values.
 * Login checks the network and non-empty input, then runs LoginAsyncTask with this handler; the
 * handler acts only on the logout type, with a toast. The register and forgotten-password links
 * open Webview2Activity with a URL and a title.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sylaza.weipinhui.BuildConfig;
import com.sylaza.weipinhui.MyApplication;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.http.CommonHttpUtil;
import com.sylaza.weipinhui.http.HttpConstants;
import com.sylaza.weipinhui.http.ZddXHttpApi;
import com.sylaza.weipinhui.task.LoginAsyncTask;
import com.sylaza.weipinhui.util.Constants;
import com.sylaza.weipinhui.util.NetUitl;
import com.sylaza.weipinhui.util.SharedPreferencesHelper;
import com.sylaza.weipinhui.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 登录界面
 */
@SuppressLint("NewApi")
public class LoginActivity extends BaseActivity implements OnClickListener {

  private EditText et_username,et_password;
  //用户名、密码
  private String username,password;
  private Button bt_login;
  private TextView tv_version,tv_company_apply,tv_personal_apply,tv_forgetpw;
  /**
   * Preferences stored under Constants.userLogin; read only for the default username and password.
   */
  private SharedPreferencesHelper sharedPreferencesHelper;
  
  @SuppressLint("HandlerLeak")
  private Handler handler=new Handler(){
    public void handleMessage(Message msg) {
      switch (msg.what) {
      case HttpConstants.REQUEST_TYPE_LOGOUT:
        // The result text is compared with HttpConstants.LOGOUT; any other value is ignored here.
        String resultLogout=msg.obj.toString();
        if(resultLogout.equals(HttpConstants.LOGOUT)){
          ToastUtil.showToast("您的账号已在别处登录，请重新登录");
        }
        break;
      }
    }
  };
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    // Cleared each time this screen is created.
    CommonHttpUtil.reLoginPending=false;
    initView();
    initialization();
  }
  
  private void initView(){
    sharedPreferencesHelper = new SharedPreferencesHelper(this, Constants.userLogin);
    et_username = (EditText) findViewById(R.id.et_username_login); //帐号
    et_password = (EditText) findViewById(R.id.et_password_login); //密码
    bt_login = (Button) findViewById(R.id.bt_login); //登录
    bt_login.setOnClickListener(this);

    tv_version = (TextView) findViewById(R.id.tv_version);
    // If building the version text throws, "1.0" is shown after the label.
    try {
      tv_version.setText(ToastUtil.getString(R.string.order_receiver_version)
          + MyApplication.version);
    } catch (Exception e) {
      tv_version.setText(ToastUtil.getString(R.string.order_receiver_version) + "1.0");
    }

    tv_company_apply = (TextView) findViewById(R.id.tv_company_apply); // 公司注册
    tv_company_apply.setOnClickListener(this);
    tv_personal_apply = (TextView) findViewById(R.id.tv_personal_apply); // 个人注册
    tv_personal_apply.setOnClickListener(this);
    tv_forgetpw = (TextView) findViewById(R.id.tv_forgetpw); // 忘记密码
    tv_forgetpw.setOnClickListener(this);
  }

  private void initialization() {

    Bundle bundle = getIntent().getExtras();
    // Fields are filled only when the intent has extras. A bundle value wins, and the saved
    // preference is used when its key is absent. For example, extras with only "username" take the
    // password from preferences.
    if (null != bundle) {
      username = bundle.getString("username", sharedPreferencesHelper.getPerferenceString(
          "username"));
      password = bundle.getString("password", sharedPreferencesHelper.getPerferenceString(
          "password"));
      et_username.setText(username);
      // Select-all on focus lets the user type over a prefilled value.
      et_username.setSelectAllOnFocus(true);
      et_password.setText(password);
      et_password.setSelectAllOnFocus(true);
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    case R.id.bt_login: //登录

      login();
      break;
    case R.id.tv_company_apply: // 公司申请
      companyApply();
      break;
    case R.id.tv_personal_apply: // 个人申请
      personalApply();
      break;
    case R.id.tv_forgetpw: // 忘记密码
      forgetpwd();
      break;
    default:
      break;
    }
  }
  
  private void login(){
    
    if(!NetUitl.checknet(this)){
      ToastUtil.showToast(R.string.err_net_not_available);
      return;
    }
    
    // The username is trimmed but the password is not, so spaces in a password are sent as typed.
    username=et_username.getText().toString().trim();
    password=et_password.getText().toString();
    if(TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
      ToastUtil.showShortToast(R.string.input_hint);
      return;
    }
    
    // A new task is built for each tap; its reply comes back through handler.
    LoginAsyncTask loginTask = new LoginAsyncTask(this, handler);
    loginTask.execute(username, password);
    
    // The analytics event is recorded once the task is started, whatever the login result.
    MobclickAgent.onEvent(this, "clickLogin");
  }
  
  /*
   * 个人申请
   */
  private void personalApply(){
    Intent intent = new Intent(this, Webview2Activity.class);
    Bundle bundle=new Bundle();
    bundle.putString(Webview2Activity.PAGE_URL, ZddXHttpApi.getPersonalRegisterUrl());
    bundle.putString(Webview2Activity.PAGE_TITLE, ToastUtil.getString(R.string.personal_register));
    intent.putExtras(bundle);
    startActivity(intent);
  }

  
  /*
   * 公司申请
   */
  private void companyApply() {
    Intent intent = new Intent(this, Webview2Activity.class);
    Bundle bundle=new Bundle();
    bundle.putString(Webview2Activity.PAGE_URL, ZddXHttpApi.getCompanyRegisterUrl());
    bundle.putString(Webview2Activity.PAGE_TITLE, ToastUtil.getString(R.string.company_register));
    intent.putExtras(bundle);
    startActivity(intent);
  }
  
  /*
   * 忘记密码
   */
  private void forgetpwd() {
    Intent forgetIntent = new Intent(this, Webview2Activity.class);
    forgetIntent.putExtra(Webview2Activity.PAGE_URL, ZddXHttpApi.getForegetPasswordUrl());
    forgetIntent.putExtra(Webview2Activity.PAGE_TITLE, ToastUtil.getString(R.string.forget_password_title));
    startActivity(forgetIntent);
  }

  @Override
  public void onBackPressed() {
    // Log data is written before finishing; super.onBackPressed is not called.
    MyApplication.writeLogDataAndClear();
    finish();
  }
  
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.login, menu);
    // Debug builds prefill both fields, and this happens when the menu is created.
    if (BuildConfig.DEBUG) {
      // 自动填写
      et_username.setText("13800000000");
      et_password.setText("<password>");
    }
    return true;
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Handle action bar item clicks here. The action bar will
    // automatically handle clicks on the Home/Up button, so long
    // as you specify a parent activity in AndroidManifest.xml.
    int id = item.getItemId();
    // The settings item only shows the log file path; both buttons have null listeners and just
    // close the dialog.
    if (id == R.id.action_settings) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      TextView textView = new TextView(this);
      textView.setText("Log文件输出路径：" + MyApplication.getLogFilePath());
      builder.setTitle("确定？").setCancelable(true).setPositiveButton("确定", null)
          .setNegativeButton("取消", null).setView(textView).create().show();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
