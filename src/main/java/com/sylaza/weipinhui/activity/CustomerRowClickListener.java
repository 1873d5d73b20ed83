/*
 * Opens CustomerInfoActivity for one customer, putting the id fixed at construction into the
 * "customerid" extra that CustomerInfoActivity reads.
 */
package com.sylaza.weipinhui.activity;

import android.content.Intent;
import android.view.View;

import com.ali.fixHelper;

class CustomerRowClickListener implements View.OnClickListener {
    CustomerActivity.MyListAdapter adapter;
    int id;

    static {
        fixHelper.fixfunc(new int[]{2669, 2670});
    }

    CustomerRowClickListener(CustomerActivity.MyListAdapter adapter, int id) {
        this.adapter = adapter;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        // Starts the activity from the clicked view's own context.
        Intent intent = new Intent(v.getContext(), CustomerInfoActivity.class);
        intent.putExtra("customerid", id);
        v.getContext().startActivity(intent);
    }
}
