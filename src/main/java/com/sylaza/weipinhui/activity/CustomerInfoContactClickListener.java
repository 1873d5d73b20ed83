/*
 * Starts a system intent for the customer's phone number: a click on the SMS icon opens a message
 * composer, and a click on any other view this listener is attached to opens the dialer.
 */
package com.sylaza.weipinhui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;

/**
 * One instance exists per activity, as mListener, and onClick gets the clicked view in v.
 */
class CustomerInfoContactClickListener implements View.OnClickListener {
    CustomerInfoActivity activity;

    static {
        fixHelper.fixfunc(new int[]{1173, 1174});
    }

    CustomerInfoContactClickListener(CustomerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 短信和电话交给系统
        if (v.getId() == R.id.img_sms) {
            // phonenumber is read at click time, so it holds whatever CustomerInfoHandler last
            // stored.
            activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + activity.phonenumber)));
        } else {
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.phonenumber)));
        }
    }
}
