package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * One instance exists per activity, as mListener, and onClick gets the clicked view in v.
 */
class CustomerInfoActivity$3 implements View.OnClickListener {
    CustomerInfoActivity activity;

    static {
        fixHelper.fixfunc(new int[]{1173, 1174});
    }

    CustomerInfoActivity$3(CustomerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onClick(View v);
}
