package com.sylaza.weipinhui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;

import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

public class RegActivity extends DefaultActivity {
	static {
		// Runs once when the class is first initialized, so it finishes before any instance exists
		// and before any native method below can be called.
		fixHelper.fixfunc(new int[]{4499
,4500
,4501
,4502
,4503
,4504
,4505
,4506
,4507
,4508
,4509
,4510
,4511
,4512
,4513
,4514
,4515
,4516
,4517
,4518
,4519
,4520
,4521
,4522
,4523
,4524
,4525
,4526
,4527
,4528
});
	}
    private static final String TAG = "RegActivity";
    // 设置当前view
    private static final int TAG_REG_PHONE = 0;             //注册填写手机号
    private static final int TAG_REG_ADDSHOP = 1;           //门店注册
    private static final int TAG_REG_ADDSHOP_SECCESS = 2;   //审核结果
    private static final int TAG_REG_PERINFO = 3;           //个人注册
    private static final int TAG_REG_SET_COMPANY = 4;       //设置公司
    private static final int TAG_REG_SET_PASS = 5;          //设置密码
    private static final int TAG_REG_SMS = 6;               //短信验证
    private static final int TAG_REG_LOGIN = 7;            //登录

    /**
     * User state codes start at 1, so a userState still at its default of 0 matches none of them.
     */
    private static final int TAG_USER_STATE_VALID = 1;

    private static final int TAG_USER_STATE_INVALID = 2;

    private static final int TAG_USER_STATE_ZTE_NOT_AGAIN = 3;

    /**
     * Wait length for a new verification code, kept as a plain count.
     */
    private static final int VERIFYCODE_VILID_TIME = 60;

    /**
     * Holds one of the TAG_REG_* values, 0 to 7; starts on the phone entry step.
     */
    private int nowView = TAG_REG_PHONE;    //当前显示的view

    private CheckBox cb_reg_phone;
    private CheckBox cb_show_phone;

    private String username = "";           //用户名
    private String password = "";           //密码
    private String phonenum = "";           //电话号码
    private Button btn_reg_next;
    private ImageButton btn_add_store_create_ic;
    private Button btn_reg_shop_skip;       //跳过门店输入，进入登录界面
    private Button btn_reg_shop_next;
    private Button btn_reg_pw_next;
    private LinearLayout ll_reg_protocol;
    private LinearLayout ll_reg_phone;
    private TextView tv_reg_info_web;
    private TextView tv_goods_info_web;
    private TextView tv_fragment_password;
    private LinearLayout btn_get_verifycode;
    private EditText et_reg_sms;
    private EditText edit_phone;     //手机号输入框
    private EditText et_set_pwd;            //设置密码输入框
    private EditText et_set_repeatpassword; //重复设置密码输入框
    private EditText et_store_name; //门店名称
    private EditText et_wechat_id; //微信号
    private EditText et_person_name_old;
    private LinearLayout ll_reg_addshop;
    private LinearLayout ll_reg_set_pass;
    private LinearLayout ll_verify_code;
    private TextView tv_sms_phone;
    private TextView tv_sms_time_warning;
    private TextView tv_sms_time_warning1;

    private boolean ismap = false;//是不是进入地图进行码解析
    /**
     * java.util.Timer runs tasks on its own background thread; cancel it before the activity goes
     * away, or the scheduled task keeps the activity reachable.
     */
    private Timer time;
    private int timenum = 0;
    /**
     * Starts at a view code, not a user state code. Both sets begin at 1, so TAG_REG_ADDSHOP
     * equals TAG_USER_STATE_VALID; keep the two apart when comparing.
     */
    private int nowState = TAG_REG_ADDSHOP;

    boolean isChgPwd = false;
    boolean isforgetPwd = false;

    private Dialog mDialog;

    // 判断是否是手机号
    public static boolean isPhoneNumberValid(String phoneNumber) {
        // Accepts exactly 11 digits: a 1, then 3 to 9, then nine more digits. 13812345678 passes.
        // 12812345678, a 10-digit number, spaces and a +86 prefix all fail. Empty input returns
        // false. Null throws NullPointerException from matcher. The pattern is compiled again on
        // every call.
        boolean isValid = false;
        String expression = "^[1](([3-9])[0-9])[0-9]{8}$";
        CharSequence inputStr = phoneNumber;
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }

    private int companynum;
    private String[] s;
    private JSONArray mJsonArray;

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onBackPressed();


    private native void initTopView();

    public native void hideKeyBoard();

    private native void initValue();

    private native void initview();

    private native void showWebviewDialog(final String typeStr);

    private native void notZTEEmpAlertDialog();

    public native void startPhotoZoom(Uri uri);

    private native void setPhone();

    private native void setPass();

    private native void register();


    private native void finishReg();

    private native void resetPwd();

    private native void changePwd();

    private native void ForgetPwd();

    boolean isPhoneRegist;

    private native void setSignCode();

    private native void startTimer();

    private native void stopTimer();

    private native void cbImage();

    /**
     * A handler that references this activity keeps it reachable while its messages are still
     * queued.
     */
    Handler handler;
    int userState;
    String vcode;
    Handler viewhandler;


    private native void createStore();

    @Override
    protected native void onSaveInstanceState(Bundle outState);

    @Override
    protected native void onRestoreInstanceState(Bundle savedInstanceState);

    @Override
    protected native void onDestroy();

    public native void setNowView(int nowView);

    private native void getImageToView(Intent data);

    private native void getImageToView();

    @Override
    public native void onClick(View v);


    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);
}
