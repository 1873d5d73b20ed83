/*
 * Runs the store-creation step of sign-up. onCreate reads the starting step from the "TAG" extra,
 * and setNowView either shows the store form or, for step 2, calls finishReg. The avatar is chosen
 * through a pick-or-capture dialog handled by RegActivityDialogListener, then goes through the
 * system crop screen and onActivityResult, which writes the cropped bitmap to the face image file
 * under Contents.imagepath. createStore checks the name and that file, reads the file into bytes
 * and starts createStoreThread. The reply reaches RegActivityHandler, which calls setNowView(2) on
 * success. The face file is the state that links these steps.
 */
package com.sylaza.weipinhui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.thread.createStoreThread;
import com.sylaza.weipinhui.util.Contents;
import com.sylaza.weipinhui.util.PictureUtil;
import com.sylaza.weipinhui.util.ProgressDialogOperate;
import com.sylaza.weipinhui.util.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

public class RegActivity extends DefaultActivity {
	static {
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
    /**
     * setNowView shows the store form only for this step, and onBackPressed asks for confirmation
     * only here; a caller reaches it by passing TAG 1.
     */
    private static final int TAG_REG_ADDSHOP = 1;           //门店注册
    /**
     * Reaching this step through setNowView displays nothing: it calls finishReg instead.
     * RegActivityHandler passes the literal 2 for it.
     */
    private static final int TAG_REG_ADDSHOP_SECCESS = 2;   //审核结果
    private static final int TAG_REG_PERINFO = 3;           //个人注册
    private static final int TAG_REG_SET_COMPANY = 4;       //设置公司
    private static final int TAG_REG_SET_PASS = 5;          //设置密码
    private static final int TAG_REG_SMS = 6;               //短信验证
    private static final int TAG_REG_LOGIN = 7;            //登录

    private static final int TAG_USER_STATE_VALID = 1;

    private static final int TAG_USER_STATE_INVALID = 2;

    private static final int TAG_USER_STATE_ZTE_NOT_AGAIN = 3;

    private static final int VERIFYCODE_VILID_TIME = 60;

    /**
     * Current step. It is set from the intent in initValue, saved under "nowView" in
     * onSaveInstanceState, reapplied in onRestoreInstanceState and checked by onBackPressed. The
     * default 0 applies when no TAG extra is given, and then setNowView hides the store form.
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
    private Timer time;
    private int timenum = 0;
    private int nowState = TAG_REG_ADDSHOP;

    boolean isChgPwd = false;
    boolean isforgetPwd = false;

    private Dialog mDialog;

    // 判断是否是手机号
    public static boolean isPhoneNumberValid(String phoneNumber) {
        // Matches only 11-digit strings: a 1, then a digit from 3 to 9, then nine more digits.
        // "13912345678" passes; "12912345678" fails on the second digit; a 10-digit string fails
        // the {8} count.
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
    /**
     * Labels of the avatar dialog. Their order fixes the which values RegActivityDialogListener
     * switches on: 0 is the album and 1 is the camera.
     */
    private String[] s;
    private JSONArray mJsonArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);
        initTopView();
        // initValue creates the handler and reads the step; initview then finds the views that
        // setNowView needs.
        initValue();
        initview();
        // This call has to come after initview, because setNowView touches ll_reg_addshop. With
        // TAG 2 the activity finishes straight away.
        setNowView(nowView);
    }

    /** 门店注册时退出要确认（确定由 RegActivityDialogListener 关闭本页） */
    @Override
    public void onBackPressed() {
        // Any step other than the store form closes without asking. In the confirm dialog, cancel
        // only dismisses it and leaves the form as it was.
        if (nowView != TAG_REG_ADDSHOP) {
            finish();
            return;
        }
        new AlertDialog.Builder(this).setTitle(R.string.RegActivity_warm_tip)
                .setMessage(R.string.RegActivity_exit_ask)
                .setPositiveButton(R.string.common_confirm, new RegActivityDialogListener(this))
                .setNegativeButton(R.string.common_cancel, new RegActivityCancelListener(this)).show();
    }


    private void initTopView() {
        addTitleView();
        setTopTitle(R.string.create_shop_title);
        setImgBackVisibility(View.VISIBLE);
    }

    public void hideKeyBoard() {
        // Does nothing when no view has focus, because the window token comes from the focused
        // view.
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** TAG：从哪一步开始（已登录、还没有店铺的用户为 1，门店注册） */
    private void initValue() {
        // The handler has to exist before createStore passes it to createStoreThread.
        handler = new RegActivityHandler(this);
        nowView = getIntent().getIntExtra("TAG", TAG_REG_PHONE);
        // 上次留下的店铺头像不算
        new File(Contents.imagepath + Contents.faceImage).delete();
    }

    private void initview() {
        ll_reg_addshop = (LinearLayout) findViewById(R.id.ll_reg_addshop);
        btn_add_store_create_ic = (ImageButton) findViewById(R.id.btn_add_store_create_ic);
        et_store_name = (EditText) findViewById(R.id.et_store_name);
        et_wechat_id = (EditText) findViewById(R.id.et_wechat_id);
        btn_reg_shop_next = (Button) findViewById(R.id.btn_reg_shop_next);
        btn_reg_shop_skip = (Button) findViewById(R.id.btn_reg_shop_skip);
        // All three buttons route to this activity's onClick, which switches on the view id.
        btn_add_store_create_ic.setOnClickListener(this);
        btn_reg_shop_next.setOnClickListener(this);
        btn_reg_shop_skip.setOnClickListener(this);
    }

    private native void showWebviewDialog(final String typeStr);

    private native void notZTEEmpAlertDialog();

    /**
     * 裁剪图片（1:1，100x100，结果以 data 返回，请求码 2）
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        // On API 19 and later, the picked URI is turned into a file path by PictureUtil.getPath
        // and passed as a file URI. Older versions pass the URI unchanged.
        if (Build.VERSION.SDK_INT >= 19) {
            intent.setDataAndType(Uri.fromFile(new File(PictureUtil.getPath(this, uri))), "image/*");
        } else {
            intent.setDataAndType(uri, "image/*");
        }
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 2);
    }

    private native void setPhone();

    private native void setPass();

    private native void register();


    /** 开店完成：进入主界面 */
    private void finishReg() {
        // Called only from setNowView(2). Calling finish after startActivity removes this screen,
        // so going back from MainActivity does not return here.
        ToastUtil.showToast(R.string.RegActivity_open_shop_info);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private native void resetPwd();

    private native void changePwd();

    private native void ForgetPwd();

    boolean isPhoneRegist;

    private native void setSignCode();

    private native void startTimer();

    private native void stopTimer();

    /** 店铺头像：相册或拍照（RegActivityDialogListener 按所选项打开） */
    private void cbImage() {
        // The album item starts the gallery with request code 0 and the camera item starts capture
        // with request code 1. Both results come back to onActivityResult.
        s = new String[]{getString(R.string.Activity_album), getString(R.string.Activity_taking_photo)};
        new AlertDialog.Builder(this).setTitle(getString(R.string.RegActivity_choose_info))
                .setItems(s, new RegActivityDialogListener(this))
                .setNegativeButton(getString(R.string.common_cancel), new RegActivityCancelListener(this)).show();
    }

    /**
     * Created in initValue as a RegActivityHandler; the createStoreThread reply arrives here.
     */
    Handler handler;
    int userState;
    String vcode;
    Handler viewhandler;


    /**
     * 创建店铺：头像、店铺名称（不能为空，不超过10个字）、微信号；应答由 RegActivityHandler 处理
     */
    private void createStore() {
        // The name is trimmed first, so input made only of spaces counts as empty.
        String storeName = et_store_name.getText().toString().trim();
        File face = new File(Contents.imagepath + Contents.faceImage);
        // Checks run in order: empty name, name length, avatar file. Only the first failure is
        // toasted, and no request is sent.
        if (TextUtils.isEmpty(storeName)) {
            ToastUtil.showToast(R.string.RegActivity_input_shop_info);
        } else if (storeName.length() > 10) {
            ToastUtil.showToast(R.string.RegActivity_shopname_length);
        } else if (!face.exists()) {
            ToastUtil.showToast(R.string.RegActivity_add_shop_photo);
        } else {
            try {
                FileInputStream in = new FileInputStream(face);
                // The buffer is sized from the file length; the file is the JPEG that
                // getImageToView(Intent) wrote.
                byte[] logo = new byte[(int) face.length()];
                in.read(logo);
                in.close();
                // The progress dialog appears only after the file has been read.
                // RegActivityHandler dismisses it when any reply arrives, and onDestroy dismisses
                // it as well.
                ProgressDialogOperate.showProgressDialog(this);
                // The et_wechat_id text is trimmed but not checked, so an empty value is sent as
                // is.
                startThread(new createStoreThread(handler, logo, et_wechat_id.getText().toString().trim(),
                        storeName, this), this);
            } catch (Exception e) {
                // Failures here are printed to the log only, with no toast for the user.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the step number is kept across recreation.
        outState.putInt("nowView", nowView);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Falls back to the step already set by onCreate when the key is missing. getImageToView()
        // then shows the face file if it exists at that point.
        setNowView(savedInstanceState.getInt("nowView", nowView));
        getImageToView();
    }

    @Override
    protected void onDestroy() {
        if (time != null) {
            // Cancelling stops any further scheduled runs of the Timer once the screen is gone.
            time.cancel();
        }
        ProgressDialogOperate.dismissProgressDialog();
        super.onDestroy();
    }

    /** 显示某一步；2（审核结果）即开店完成 */
    public void setNowView(int nowView) {
        this.nowView = nowView;
        // Step 2 returns before touching ll_reg_addshop, because the activity is about to close.
        if (nowView == TAG_REG_ADDSHOP_SECCESS) {
            finishReg();
            return;
        }
        // Every step except 1 hides the store form; for example, the default 0 shows no form.
        ll_reg_addshop.setVisibility(nowView == TAG_REG_ADDSHOP ? View.VISIBLE : View.GONE);
    }

    /** 显示裁剪后的头像并存到本地文件 */
    private void getImageToView(Intent data) {
        Bundle extras = data.getExtras();
        // A crop result without extras is ignored, and the previous avatar file stays in place.
        if (extras == null) {
            return;
        }
        // The bitmap is under "data" because startPhotoZoom asked for return-data.
        Bitmap photo = extras.getParcelable("data");
        btn_add_store_create_ic.setImageBitmap(photo);
        try {
            // mkdirs returns false when the folder already exists, and the write goes ahead
            // anyway.
            new File(Contents.imagepath).mkdirs();
            FileOutputStream out = new FileOutputStream(Contents.imagepath + Contents.faceImage);
            // Written as JPEG at quality 90, overwriting any earlier face file. createStore later
            // reads this file and uploads it.
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (Exception e) {
            // A write failure is only printed. The button still shows the new bitmap, but
            // createStore sees whatever file is on disk.
            e.printStackTrace();
        }
    }

    /** 从本地文件恢复头像 */
    private void getImageToView() {
        File face = new File(Contents.imagepath + Contents.faceImage);
        // With no file, the button keeps its default image.
        if (face.exists()) {
            btn_add_store_create_ic.setImageBitmap(BitmapFactory.decodeFile(face.getPath()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_store_create_ic:
                cbImage();
                break;
            case R.id.btn_reg_shop_next:
                hideKeyBoard();
                createStore();
                break;
            case R.id.btn_reg_shop_skip:
                // 跳过门店输入，进入登录界面
                startActivity(new Intent(this, AllLoginActivity.class));
                finish();
                break;
            default:
                // Any other id is handled by DefaultActivity.
                super.onClick(v);
                break;
        }
    }


    /** 请求码：0 相册，1 拍照，2 裁剪结果 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results from the gallery, camera or crop screen are dropped, so backing out of
        // any of them changes nothing.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case 0:
                // Gallery result: its content URI goes straight to cropping.
                startPhotoZoom(data.getData());
                break;
            case 1:
                // The camera wrote the photo to the face file given as EXTRA_OUTPUT, so cropping
                // starts from that file rather than from data. Without mounted storage no output
                // path was set, so nothing is cropped.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    startPhotoZoom(Uri.fromFile(new File(Contents.imagepath + Contents.faceImage)));
                } else {
                    ToastUtil.showToast(R.string.RegActivity_no_take_photo);
                }
                break;
            case 2:
                // A crop result may arrive without data; it is skipped.
                if (data != null) {
                    getImageToView(data);
                }
                break;
        }
    }
}
