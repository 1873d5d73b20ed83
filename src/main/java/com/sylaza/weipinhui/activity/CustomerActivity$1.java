package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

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
    public native void handleMessage(Message msg);
}
