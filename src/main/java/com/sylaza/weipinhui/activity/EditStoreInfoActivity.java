/*
 * Screen for editing a store's name, owner's real name, WeChat number, logo and background theme.
 * onCreate binds the views and starts GetStoreTask with the handler. The private initStoreInfo,
 * reached only through its static accessor, fills the form and the theme list from the "myshop"
 * JSON held in shared preferences. A logo is picked from the album or the camera, cropped by the
 * system crop activity, written out as a PNG and sent by UploadImageThread. Commit sends the
 * fields, logo URL and theme id through EditStoreThread, and onBackPressed reports the outcome of
 * a successful save to the caller.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.task.GetStoreTask;
import com.sylaza.weipinhui.thread.EditStoreThread;
import com.sylaza.weipinhui.thread.UploadImageThread;
import com.sylaza.weipinhui.util.SharedPreferencesHelper;
import com.sylaza.weipinhui.util.UniversalImageLoaderContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditStoreInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The request codes must stay distinct, because onActivityResult tells the album, camera and
     * crop results apart only by these values.
     */
    static final int IMAGE_REQUEST_CODE = 0;//照片

    static final int CAMERA_REQUEST_CODE = 1;//剪切

    private static final int CROP_PHOTO_REQUEST_CODE = 2;//剪切

    private GetStoreTask getStoreTask;
    /**
     * mThemeId is kept as the JSON string and parsed only on commit; mStoreBgUrl follows the
     * selected theme's thumbnail.
     */
    private String mThemeId, mHeadImgUrl, mStoreBgUrl;
    private JSONArray mThemeListJSONArray;
    private MyAdapter mAdapter;
    /**
     * Starts false, so backing out before any successful save returns RESULT_CANCELED.
     */
    private boolean hasCommitProfileSuccess;

    /**
     * Only the lint warning is silenced. A non-static handler, like EditStoreInfoHandler, keeps
     * the activity reachable while messages are queued.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler;

    private View backView, commitView;
    private EditText storeNameInput, realNameInput, wechatNumberInput;
    private ListView mListView;
    private ImageView headImgView;

    static {
        fixHelper.fixfunc(new int[]{4361, 4362, 4363, 4364, 4365, 4366, 4367, 4368, 4369, 4370, 4371, 4372});
    }

    // Accessors used by the separately compiled helper classes
    static MyAdapter getAdapter(EditStoreInfoActivity activity) {
        return activity.mAdapter;
    }

    /**
     * Each setter returns the value it stores, so a caller can use it the way it would use an
     * assignment expression.
     */
    static boolean setProfileCommitted(EditStoreInfoActivity activity, boolean value) {
        activity.hasCommitProfileSuccess = value;
        return value;
    }

    static GetStoreTask setStoreTask(EditStoreInfoActivity activity, GetStoreTask value) {
        activity.getStoreTask = value;
        return value;
    }

    static void initStoreInfo(EditStoreInfoActivity activity) {
        activity.initStoreInfo();
    }

    static String setHeadImgUrl(EditStoreInfoActivity activity, String value) {
        activity.mHeadImgUrl = value;
        return value;
    }

    static JSONArray getThemeList(EditStoreInfoActivity activity) {
        return activity.mThemeListJSONArray;
    }

    static ListView getListView(EditStoreInfoActivity activity) {
        return activity.mListView;
    }

    static String getThemeId(EditStoreInfoActivity activity) {
        return activity.mThemeId;
    }

    static String setThemeId(EditStoreInfoActivity activity, String value) {
        activity.mThemeId = value;
        return value;
    }

    static String setStoreBgUrl(EditStoreInfoActivity activity, String value) {
        activity.mStoreBgUrl = value;
        return value;
    }

    private void initView() {
        backView = findViewById(R.id.back);
        commitView = findViewById(R.id.commit);
        storeNameInput = (EditText) findViewById(R.id.store_name_input);
        realNameInput = (EditText) findViewById(R.id.real_name_input);
        wechatNumberInput = (EditText) findViewById(R.id.wechat_number_input);
        headImgView = (ImageView) findViewById(R.id.logo_view);
        mListView = (ListView) findViewById(R.id.store_bg_list);
        backView.setOnClickListener(this);
        commitView.setOnClickListener(this);
        headImgView.setOnClickListener(this);
        mAdapter = new MyAdapter();
        mListView.setAdapter(mAdapter);
    }

    @SuppressWarnings({ "incomplete-switch"})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.back:
            onBackPressed();
            break;
        case R.id.logo_view:
            showChooseImageDialog();
            break;
        case R.id.commit:
            String storeName = storeNameInput.getText().toString().trim();
            // The check runs after trim, so a name made only of spaces is rejected as empty.
            if (storeName.length() == 0) {
                Toast.makeText(this, R.string.edit_store_info_hint_store_name_not_null, Toast.LENGTH_SHORT).show();
                return;
            }
            // A null, empty or non-numeric mThemeId raises NumberFormatException and leaves
            // themeId at 0; for example, a store with no theme saved commits 0.
            int themeId = 0;
            try {
                themeId = Integer.parseInt(mThemeId);
            } catch (NumberFormatException e) {
                // 没有主题
            }
            // The save runs off the UI thread, and its result is delivered back through handler.
            new EditStoreThread("", mHeadImgUrl, storeName, wechatNumberInput.getText().toString().trim(), "",
                    realNameInput.getText().toString().trim(), 0, themeId, handler, this).start();
            break;
        }
    }

    // 选择头像：相册或拍照
    private void showChooseImageDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.edit_store_info_choose_info)
                .setItems(new String[]{getString(R.string.edit_store_info_album),
                        getString(R.string.edit_store_info_taking_photo)}, new EditStoreInfoImageSourceListener(this))
                .setNegativeButton(R.string.group_cancel, new EditStoreInfoCancelListener(this))
                .show();
    }

    /** 拍照的图片先存到这里 */
    File getCameraFile() {
        // The same file name is used every time, so each new photo overwrites the previous one.
        return new File(getExternalCacheDir(), "store_head.jpg");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, including cancelling the crop screen, is ignored, so no upload
        // starts.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
        case IMAGE_REQUEST_CODE:
            // The album picker returns the chosen image's URI in the intent's data.
            startPhotoZoom(data.getData());
            break;
        case CAMERA_REQUEST_CODE:
            // The camera result is taken from getCameraFile, not from the returned intent, so the
            // capture has to be written to that path.
            startPhotoZoom(Uri.fromFile(getCameraFile()));
            break;
        case CROP_PHOTO_REQUEST_CODE:
            if (data != null) {
                getImageToView(data);
            }
            break;
        }
    }

    /**
     * update image to server with file path
     * 
     * @param filePath
     */
    public void uploadImage(String filePath) {
        try {
            // The whole file is read into memory in 4096-byte chunks; the loop ends when read
            // reports end of file.
            FileInputStream in = new FileInputStream(filePath);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            // The bytes and the handler are passed to the upload thread, so the uploaded image's
            // URL comes back as a handler message.
            new UploadImageThread(handler, out.toByteArray(), this).start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * get bitmap from data
     *
     * @param picdata
     */
    private void getImageToView(Intent picdata) {
        // Because startPhotoZoom asks for return-data, the cropped bitmap arrives in the extras
        // under the "data" key.
        Bundle extras = picdata.getExtras();
        if (extras == null) {
            return;
        }
        Bitmap photo = extras.getParcelable("data");
        headImgView.setImageBitmap(photo);
        try {
            // The bitmap is saved to internal cache as a PNG; PNG is lossless, so the quality
            // value 100 has no effect. The file is then read back by uploadImage.
            File file = new File(getCacheDir(), "store_head.png");
            FileOutputStream out = new FileOutputStream(file);
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            uploadImage(file.getPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void startPhotoZoom(Uri uri) {
        // The crop request asks for a 1:1 selection scaled to 200 by 200 pixels and returned
        // inside the result intent rather than saved to a file.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CROP_PHOTO_REQUEST_CODE);
    }

    private class MyAdapter extends BaseAdapter implements View.OnClickListener {

        static {
            fixHelper.fixfunc(new int[]{2278, 2279, 2280, 2281, 2282, 2283, 2284});
        }

        @Override
        public int getCount() {
            // Before the theme list is loaded, or when the cached data has none, the list shows
            // zero rows.
            return mThemeListJSONArray == null ? 0 : mThemeListJSONArray.length();
        }

        @Override
        public Object getItem(int position) {
            return mThemeListJSONArray.opt(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // A row is inflated and given its click listener only once; recycled rows reuse
                // the holder kept in the row's tag.
                convertView = getLayoutInflater().inflate(R.layout.edit_store_info_store_bg_list_item, null);
                holder = new ViewHolder();
                holder.img = (ImageView) convertView.findViewById(R.id.img);
                holder.isSelect = (ImageView) convertView.findViewById(R.id.isSelect);
                convertView.setOnClickListener(this);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            JSONObject theme = mThemeListJSONArray.optJSONObject(position);
            // The position is rewritten on every bind because a recycled row can show a different
            // theme; onClick reads it back from here.
            holder.img.setTag(position);
            // The row is checked only when its id equals mThemeId; for example, with mThemeId "3",
            // only the row whose id is "3" shows cb_checked.
            holder.isSelect.setImageResource(theme.optString("id").equals(mThemeId) ? R.drawable.cb_checked : R.drawable.cb_uncheck);
            ImageLoader.getInstance().displayImage(theme.optString("theme_thumbnail"), holder.img,
                    UniversalImageLoaderContext.setOptions());
            return convertView;
        }

        // 选中一个背景主题
        @Override
        public void onClick(View v) {
            // The row view's tag holds the ViewHolder, and the holder's image view holds the
            // position, so this chain leads back to the tapped theme.
            JSONObject theme = mThemeListJSONArray.optJSONObject((Integer) ((ViewHolder) v.getTag()).img.getTag());
            mThemeId = theme.optString("id");
            mStoreBgUrl = theme.optString("theme_thumbnail");
            // The list is redrawn so the checkmark moves to the newly selected row.
            notifyDataSetChanged();
        }
    }

    // 用缓存的店铺信息填写界面
    private void initStoreInfo() {
        try {
            // A missing "store" array, or an empty one, throws JSONException at getJSONArray or
            // getJSONObject(0); the exception is caught and only printed.
            JSONObject data = new JSONObject(SharedPreferencesHelper.getInstance(this).getStringValue("myshop"));
            JSONObject store = data.getJSONArray("store").getJSONObject(0);
            storeNameInput.setText(store.optString("storeName"));
            realNameInput.setText(store.optString("masterName"));
            wechatNumberInput.setText(store.optString("weixinNum"));
            mHeadImgUrl = store.optString("storeLogo");
            mThemeId = store.optString("themeId");
            mStoreBgUrl = store.optString("storeBgImg");
            ImageLoader.getInstance().displayImage(mHeadImgUrl, headImgView, UniversalImageLoaderContext.setOptions());
            // optJSONArray returns null when there is no "theme" key, and the adapter then counts
            // zero rows.
            mThemeListJSONArray = data.optJSONArray("theme");
            mAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_store_info);
        // The handler must exist before getStoreTask and before any click, since the task and
        // threads are constructed with it.
        handler = new EditStoreInfoHandler(this);
        initView();
        getStoreTask();
    }

    @Override
    public void onBackPressed() {
        // 保存成功后告诉商铺页刷新店铺信息
        setResult(hasCommitProfileSuccess ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    private void getStoreTask() {
        // A new task is created for each call, since an AsyncTask instance can be executed only
        // once.
        getStoreTask = new GetStoreTask(handler, this);
        getStoreTask.execute();
    }

    private static class ViewHolder {
        ImageView img;
        ImageView isSelect;

        static {
            fixHelper.fixfunc(new int[]{4770, 4771});
        }

    }
}
