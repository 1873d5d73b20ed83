package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the activity strongly, and handles messages on the Looper thread it was created on.
 */
class CustomerActivity$1 extends Handler {
    CustomerActivity activity;

    static {
        fixHelper.fixfunc(new int[]{1395, 1396});
    }

    CustomerActivity$1(CustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // 52：GetCustomerListThread 取到客户列表
        if (msg.what != 52) {
            Toast.makeText(activity, R.string.common_network_timeout, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            JSONObject json = new JSONObject(msg.obj.toString());
            if (json.optInt("code") != 200) {
                Toast.makeText(activity, json.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            activity.jsonArray = json.getJSONObject("data").getJSONArray("customer");
            boolean empty = activity.jsonArray.length() == 0;
            activity.ll_null.setVisibility(empty ? View.VISIBLE : View.GONE);
            activity.listview.setVisibility(empty ? View.GONE : View.VISIBLE);
            activity.listview.setAdapter(activity.new MyListAdapter(activity, activity.jsonArray));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
