package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.util.SharedPreferencesHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handler that holds the activity in this$0. Each queued message keeps the activity reachable
 * until it is handled.
 */
class EditStoreInfoActivity$1 extends Handler {
    EditStoreInfoActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{340, 341});
    }

    EditStoreInfoActivity$1(EditStoreInfoActivity activity) {
        this$0 = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            JSONObject json = msg.obj == null ? null : new JSONObject(msg.obj.toString());
            switch (msg.what) {
            case 15: // 店铺信息：缓存后填写界面
                EditStoreInfoActivity.access$202(this$0, null);
                if (json.optInt("code") == 200) {
                    SharedPreferencesHelper.getInstance(this$0).putStringValue("myshop",
                            json.getJSONObject("data").toString());
                    EditStoreInfoActivity.access$300(this$0);
                }
                break;
            case 17: // 头像已上传
                if (json.optInt("code") == 200) {
                    EditStoreInfoActivity.access$402(this$0, json.getJSONObject("data").getString("filename"));
                }
                Toast.makeText(this$0, json.optString("message"), Toast.LENGTH_SHORT).show();
                break;
            case 37: // 店铺信息已保存
                Toast.makeText(this$0, json.optString("message"), Toast.LENGTH_SHORT).show();
                if (json.optInt("code") == 200) {
                    EditStoreInfoActivity.access$102(this$0, true);
                    this$0.onBackPressed();
                }
                break;
            case 0:
            case 1015:
                EditStoreInfoActivity.access$202(this$0, null);
                Toast.makeText(this$0, R.string.common_network_timeout, Toast.LENGTH_SHORT).show();
                break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
