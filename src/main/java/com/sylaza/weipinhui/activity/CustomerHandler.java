/*
 * Turns the customer-list reply into the list screen: handleMessage parses the reply, stores the
 * customer array on the activity, toggles the empty-state view against the list, and installs a
 * fresh adapter over that array.
 */
package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ali.fixHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the activity strongly, and handles messages on the Looper thread it was created on.
 */
class CustomerHandler extends Handler {
    CustomerActivity activity;

    static {
        fixHelper.fixfunc(new int[]{1395, 1396});
    }

    CustomerHandler(CustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // 52：GetCustomerListThread 取到客户列表
        try {
            // For any message code other than 52, null is passed to dataOf instead of the message
            // object.
            JSONObject data = Request.dataOf(activity, msg.what == 52 ? msg.obj.toString() : null);
            if (data == null) {
                return;
            }
            activity.jsonArray = data.getJSONArray("customer");
            // The two views are set to opposite states, so exactly one of the empty view and the
            // list is visible.
            boolean empty = activity.jsonArray.length() == 0;
            activity.ll_null.setVisibility(empty ? View.VISIBLE : View.GONE);
            activity.listview.setVisibility(empty ? View.GONE : View.VISIBLE);
            activity.listview.setAdapter(activity.new MyListAdapter(activity, activity.jsonArray));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
