/*
 * Fills the customer detail screen from a server reply: handleMessage parses message 53, copies
 * the customer's fields onto the activity, writes them into the views, then swaps in the orders
 * array and tells the list's adapter to redraw.
 */
package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.BaseAdapter;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the activity reachable while messages are pending, and runs them on the creating thread's
 * Looper.
 */
class CustomerInfoHandler extends Handler {
    CustomerInfoActivity activity;

    static {
        fixHelper.fixfunc(new int[]{1181, 1182});
    }

    CustomerInfoHandler(CustomerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // 53：GetCustomerThread 取到客户
        try {
            JSONObject data = Request.dataOf(activity, msg.what == 53 ? msg.obj.toString() : null);
            if (data == null) {
                return;
            }
            // optString does not throw on a missing key, so these fields never abort the update,
            // unlike getJSONArray below.
            activity.customer = data.optString("customer");
            activity.phonenumber = data.optString("phonenumber");
            activity.address = data.optString("address");
            activity.total = data.optString("total");
            activity.totalprice = data.optString("totalprice");
            activity.buyerremark = data.optString("buyerremark");
            activity.tv_name.setText(activity.customer);
            activity.tv_phoneNumber.setText(activity.phonenumber);
            activity.tv_address.setText(activity.address);
            // The sales line is a formatted string resource taking the order count and the total
            // price as its two arguments.
            activity.tv_sales.setText(activity.getString(R.string.layout_activitycustomerinfo_sales,
                    activity.total, activity.totalprice));
            activity.et_add_remark.setText(activity.buyerremark);
            // getJSONArray throws JSONException when orders is missing; by then the text fields
            // above are already set, but the adapter is not notified.
            activity.orders = data.getJSONArray("orders");
            ((BaseAdapter) activity.listview.getAdapter()).notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
