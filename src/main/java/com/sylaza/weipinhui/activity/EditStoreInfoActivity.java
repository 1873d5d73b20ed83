package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.GetStoreTask;

import org.json.JSONArray;

/**
 * Edit screen holding store name, real name and WeChat inputs, a head image view and a theme list.
 */
public class EditStoreInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The request codes must stay distinct, because onActivityResult can only tell the returning
     * screens apart by requestCode.
     */
    private static final int IMAGE_REQUEST_CODE = 0;//照片

    private static final int CAMERA_REQUEST_CODE = 1;//剪切

    private static final int CROP_PHOTO_REQUEST_CODE = 2;//剪切

    private GetStoreTask getStoreTask;
    private String mThemeId, mHeadImgUrl, mStoreBgUrl;
    private JSONArray mThemeListJSONArray;
    private MyAdapter mAdapter;
    private boolean hasCommitProfileSuccess;

    /**
     * Only the lint warning is silenced. A non-static handler, like EditStoreInfoActivity$1, keeps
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
    static MyAdapter access$1000(EditStoreInfoActivity activity) {
        return activity.mAdapter;
    }

    /**
     * Setters here return the value they assign, so a helper can set the field and use the value
     * in one expression.
     */
    static boolean access$102(EditStoreInfoActivity activity, boolean value) {
        activity.hasCommitProfileSuccess = value;
        return value;
    }

    static GetStoreTask access$202(EditStoreInfoActivity activity, GetStoreTask value) {
        activity.getStoreTask = value;
        return value;
    }

    /**
     * Gives helpers a way to rerun the private initStoreInfo.
     */
    static void access$300(EditStoreInfoActivity activity) {
        activity.initStoreInfo();
    }

    static String access$402(EditStoreInfoActivity activity, String value) {
        activity.mHeadImgUrl = value;
        return value;
    }

    static JSONArray access$500(EditStoreInfoActivity activity) {
        return activity.mThemeListJSONArray;
    }

    static ListView access$700(EditStoreInfoActivity activity) {
        return activity.mListView;
    }

    static String access$800(EditStoreInfoActivity activity) {
        return activity.mThemeId;
    }

    /**
     * mThemeId is the only field here that helpers both read and write.
     */
    static String access$802(EditStoreInfoActivity activity, String value) {
        activity.mThemeId = value;
        return value;
    }

    static String access$902(EditStoreInfoActivity activity, String value) {
        activity.mStoreBgUrl = value;
        return value;
    }

    private native void initView();

    @SuppressWarnings({ "incomplete-switch"})
    @Override
    public native void onClick(View v);

    private native void showChooseImageDialog();

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * update image to server with file path
     * 
     * @param filePath
     */
    public native void uploadImage(String filePath);

    /**
     * get bitmap from data
     *
     * @param picdata
     */
    private native void getImageToView(Intent picdata);

    public native void startPhotoZoom(Uri uri);

    /**
     * Non-static so it can reach the activity's fields. Each adapter instance therefore keeps its
     * activity alive.
     */
    private class MyAdapter extends BaseAdapter implements View.OnClickListener {

        static {
            fixHelper.fixfunc(new int[]{2278, 2279, 2280, 2281, 2282, 2283, 2284});
        }

        @Override
        public native int getCount();

        @Override
        public native Object getItem(int position);

        @Override
        public native long getItemId(int position);

        @Override
        public native View getView(int position, View convertView, ViewGroup parent);

        @Override
        public native void onClick(View v);
    }

    private native void initStoreInfo();


    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onBackPressed();

    private native void getStoreTask();

    /**
     * Static holder for the img and isSelect views of one row. It keeps no reference to the
     * activity.
     */
    private static class ViewHolder {
        ImageView img;
        ImageView isSelect;

        static {
            fixHelper.fixfunc(new int[]{4770, 4771});
        }

    }
}
