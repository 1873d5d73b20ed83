/*
 * Creates a shop from a name, a WeChat ID and a cropped photo. Tapping the photo opens a chooser;
 * the album (request 0) or camera (request 1) result goes to startPhotoZoom. The crop result
 * (request 2) is shown on the button and written as JPEG to Contents.imagepath +
 * Contents.faceImage, which sets hasPhoto. createShop then requires a 1 to 10 character name and
 * hasPhoto, reads that file back into bytes and starts createStoreThread with the shared handler,
 * whose what 19 branch finishes the activity on code 200.
 */
package com.sylaza.weipinhui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.thread.createStoreThread;
import com.sylaza.weipinhui.util.Contents;
import com.sylaza.weipinhui.WeipinApplication;
import com.sylaza.weipinhui.util.Log;
import com.sylaza.weipinhui.util.PictureUtil;
import com.sylaza.weipinhui.util.ProgressDialogOperate;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类简介描述：创建店铺界面
 */
public class CreateShopActivity extends DefaultActivity {

    private String TAG = "CreateShopActivity";
    private ImageButton ibShopIc;// 店铺头像
    private EditText etStoreName;// 店铺名称
    private EditText etWeixin;// 微信号
    private CheckBox cbShowPhoneNum;// 是否向所有人展示店铺的电话号码
    private Button bSave;// 完成按钮
    /**
     * Set only by getImageToView from the JPEG write result; createShop refuses to submit while it
     * is false.
     */
    private boolean hasPhoto = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_shop);
        WeipinApplication.instance.mAppUtil.addActivity(this);
        initTitleBar();
        initView();
    }

    /**
     * 初始化布局元素
     */
    private void initView() {
        ibShopIc = (ImageButton) findViewById(R.id.btn_add_store_create_ic);
        etStoreName = (EditText) findViewById(R.id.et_store_name);
        etWeixin = (EditText) findViewById(R.id.et_wechat_id);
        cbShowPhoneNum = (CheckBox) findViewById(R.id.cb_show_phone);
        bSave = (Button) findViewById(R.id.btn_reg_shop_next);
        bSave.setText(R.string.common_finish);
        
        ibShopIc.setOnClickListener(this);
        bSave.setOnClickListener(this);
    }

    /**
     * 初始化titlebar
     */
    private void initTitleBar() {
        addTitleView();
        setTopTitle(R.string.create_shop_title);
        setTopbarVisibility(View.VISIBLE);
        setImgBackVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_add_store_create_ic://头像
            cbImage();
            break;
        case R.id.btn_reg_shop_next://完成
            createShop();
            break;
        }
        // The activity's own cases run before the base class handler.
        super.onClick(v);
    }
    /**
     * 选用头像的信息框
     */
    private void cbImage() {
        
        // Item order must match the which values below: 0 is the album, 1 is the camera.
        s = new String[] { getString(R.string.Activity_album), getString(R.string.Activity_taking_photo) };
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.RegActivity_choose_info))
                .setItems(s, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                        case 0:
                        	final Intent intentFromGallery = new Intent();
                        	/* 开启Pictures画面Type设定为image */
							intentFromGallery.setType("image/*");
							/* 使用Intent.ACTION_GET_CONTENT这个Action */
							intentFromGallery.setAction(Intent.ACTION_GET_CONTENT);
							/* 取得相片后返回本画面 */
							startActivityForResult(intentFromGallery, 0);
                            break;
                        case 1:
                            final Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // Without mounted external storage the camera gets no output file, and
                            // onActivityResult later shows a toast instead of cropping.
                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT,
                                        Uri.fromFile(new File(Contents.imagepath, Contents.faceImage)));
                            }
                            /* 取得相片后返回本画面 */
                            startActivityForResult(intentFromCapture, 1);
                            break;
                        }
                    }
                }).setNegativeButton(getString(R.string.common_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        return;
                    }
                }).show();
    }

    String[] s;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code is skipped when cancelled; codes other than 0, 1 and 2 do nothing.
        if (resultCode != RESULT_CANCELED) {
            getContentResolver();
            switch (requestCode) {
            case 0:
				startPhotoZoom(data.getData());
                break;
            case 1:
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // Reads back the file the camera was told to write in cbImage.
                    File tempFile = new File(Contents.imagepath + Contents.faceImage);
                    startPhotoZoom(Uri.fromFile(tempFile));
                } else {
                    Toast.makeText(this, getString(R.string.RegActivity_no_take_photo), Toast.LENGTH_LONG).show();
                }
                break;
            /**
             * 裁剪后的图片
             */
            case 2:
                // The crop result is used only if an intent came back; getImageToView also checks
                // its extras.
                if (data != null) {
                    getImageToView(data);
                }
                break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 裁剪图片方法实现
     * 
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {

        Intent intent = null;
        Log.i("==========android.os.Build.VERSION.SDK_INT: "+Build.VERSION.SDK_INT);
        // From API 19 the picked Uri is turned into a file path by PictureUtil.getPath and passed
        // on as a file Uri; older versions pass the Uri unchanged.
        if (Build.VERSION.SDK_INT>=19) {
    		String path = PictureUtil.getPath(this, uri);         
    		intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");

		}else {
	        intent = new Intent("com.android.camera.action.CROP");
	        intent.setDataAndType(uri, "image/*");
		}

        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        // return-data asks the crop screen to return the 100x100 bitmap in the "data" extra, which
        // getImageToView reads.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 2);
    }

    /**
     * 显示裁剪后的头像并保存到本地文件
     * 
     * @param data
     */
    private void getImageToView(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            // The cropped bitmap is shown at once, then saved so createShop can upload it from the
            // same path.
            Bitmap photo = extras.getParcelable("data");
            Drawable drawable = new BitmapDrawable(photo);
            ibShopIc.setImageDrawable(drawable);

            try (FileOutputStream out = new FileOutputStream(Contents.imagepath + Contents.faceImage)) {
                // hasPhoto follows the compress result at quality 90; a write failure resets it,
                // so a later createShop asks for a photo again.
                hasPhoto = photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (Exception e) {
                hasPhoto = false;
                e.printStackTrace();
            }

        }

    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ProgressDialogOperate.dismissProgressDialog();
            JSONObject jsonObject = null;
            try {
                // A null body or the literal "anyType{}" leaves jsonObject null and is shown as a network failure (0).
                if (msg.obj != null && !msg.obj.equals("anyType{}")) {
                    jsonObject = new JSONObject(msg.obj.toString());
                }
                Log.i(TAG, "msg.what=" + msg.what);
                // A null jsonObject forces case 0 whatever msg.what is; codes other than 0 and 19
                // are ignored.
                switch (jsonObject == null ? 0 : msg.what) {
                case 0:
                    Toast.makeText(CreateShopActivity.this, getString(R.string.common_network_timeout),
                            Toast.LENGTH_LONG).show();
                    break;
                case 19:
                    // On success the activity just closes; on failure a toast shows only when the
                    // message equals the shop-name-exists string, and other messages show nothing.
                    if (jsonObject.getInt("code") == 200) {// 请求成功
                        finish();
                    } else {// 请求失败
                        if (getString(R.string.RegActivity_shopname_exist).equals(jsonObject.getString("message"))) {
                            Toast.makeText(CreateShopActivity.this, getString(R.string.RegActivity_shopname_exist_info),
                                    Toast.LENGTH_LONG).show();
                        } 
                    }
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    };

    /**
     * 创建店铺,参数为头像，店铺名称
     */
    private void createShop() {
        String store_name = etStoreName.getText().toString();
        String wechat_id = etWeixin.getText().toString();
        // Valid names have 1 to 10 characters: with length < 11, a 10 character name passes and an
        // 11 character one fails.
        if (!TextUtils.isEmpty(store_name) && store_name.length() < 11) {// 校验店铺名称，不能为空，而且不能超过10个字符
            if (hasPhoto) {
                Log.i("", "YBB-Contents.imagepath=" + Contents.imagepath + ",Contents.faceImage="
                        + Contents.faceImage);
                try (FileInputStream inputStream = new FileInputStream(new File(Contents.imagepath + Contents.faceImage))) {
                    // The buffer is sized from available() and filled by one read before the bytes
                    // go to createStoreThread with the handler.
                    byte[] filebyte = new byte[inputStream.available()];
                    inputStream.read(filebyte);
                    startThread(new createStoreThread(handler, filebyte, wechat_id, store_name, this), this);
                } catch (Exception e) {
                    // A failed read is reported with the same missing-photo toast.
                    e.printStackTrace();
                    Toast.makeText(this, getString(R.string.RegActivity_add_shop_photo), Toast.LENGTH_LONG).show();
                }

            } else {// 头像信息为空，提示用户输入头像信息
                Toast.makeText(this, getString(R.string.RegActivity_add_shop_photo), Toast.LENGTH_LONG).show();
            }

        } else {// 店铺信息 (店铺名称)不合法
            // An 11 character name shows the length toast and then the general toast; an empty
            // name shows only the general one.
            if (store_name.length() > 10) {//店铺名称字符大于10个，提示用户，不能超过10个字符
                Toast.makeText(this, getString(R.string.RegActivity_shopname_length), Toast.LENGTH_LONG).show();
            }
            Toast.makeText(this, getString(R.string.RegActivity_input_shop_info), Toast.LENGTH_LONG).show();
        }
    }

}
