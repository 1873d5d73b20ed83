/*
 * Opens OrderInfoActivity for a tapped row of a customer's order list, passing that order's id as
 * the "orderid" extra.
 */
package com.sylaza.weipinhui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

class CustomerInfoOrderClickListener implements AdapterView.OnItemClickListener {
    CustomerInfoActivity activity;

    static {
        fixHelper.fixfunc(new int[]{1319, 1320});
    }

    CustomerInfoOrderClickListener(CustomerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 打开这笔订单的详情
        Intent intent = new Intent(activity, OrderInfoActivity.class);
        // position indexes activity.orders directly, the same array the adapter renders. A missing
        // id sends 0.
        intent.putExtra("orderid", activity.orders.optJSONObject(position).optInt("id"));
        activity.startActivity(intent);
    }
}
