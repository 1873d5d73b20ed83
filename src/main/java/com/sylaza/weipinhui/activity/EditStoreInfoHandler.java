/*
 * Routes the edit-store-info screen's background results by message code. Store info is cached in
 * SharedPreferences under myshop and the screen is redrawn; an uploaded head image's filename is
 * recorded; a saved profile is marked committed and the screen is left; code 0 or the store error
 * code shows a timeout toast. Each reply is parsed from msg.obj as JSON before the switch.
 */
package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.task.GetStoreTask;
import com.sylaza.weipinhui.util.SharedPreferencesHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handler that holds the activity in its activity field. Each queued message keeps the activity reachable
 * until it is handled.
 */
class EditStoreInfoHandler extends Handler {
    EditStoreInfoActivity activity;

    static {
        fixHelper.fixfunc(new int[]{340, 341});
    }

    EditStoreInfoHandler(EditStoreInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            // json is null only when obj is null; the two timeout cases do not read it.
            JSONObject json = msg.obj == null ? null : new JSONObject(msg.obj.toString());
            switch (msg.what) {
            case GetStoreTask.STORE_INFO: // 店铺信息：缓存后填写界面
                // Clears the activity's task reference whether or not the reply succeeded, as the
                // error cases below also do.
                EditStoreInfoActivity.setStoreTask(activity, null);
                if (json.optInt("code") == 200) {
                    SharedPreferencesHelper.getInstance(activity).putStringValue("myshop",
                            json.getJSONObject("data").toString());
                    EditStoreInfoActivity.initStoreInfo(activity);
                }
                break;
            case 17: // 头像已上传
                if (json.optInt("code") == 200) {
                    EditStoreInfoActivity.setHeadImgUrl(activity, json.getJSONObject("data").getString("filename"));
                }
                // The server's message is toasted for success and failure alike.
                Toast.makeText(activity, json.optString("message"), Toast.LENGTH_SHORT).show();
                break;
            case 37: // 店铺信息已保存
                Toast.makeText(activity, json.optString("message"), Toast.LENGTH_SHORT).show();
                if (json.optInt("code") == 200) {
                    EditStoreInfoActivity.setProfileCommitted(activity, true);
                    activity.onBackPressed();
                }
                break;
            case 0:
            case GetStoreTask.STORE_INFO_ERRORCODE:
                EditStoreInfoActivity.setStoreTask(activity, null);
                Toast.makeText(activity, R.string.common_network_timeout, Toast.LENGTH_SHORT).show();
                break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
