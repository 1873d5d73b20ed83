package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

/**
 * Keeps the activity reachable while messages are pending, and runs them on the creating thread's
 * Looper.
 */
class CustomerInfoActivity$2 extends Handler {
    CustomerInfoActivity activity;

    static {
        fixHelper.fixfunc(new int[]{1181, 1182});
    }

    CustomerInfoActivity$2(CustomerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void handleMessage(Message msg);
}
