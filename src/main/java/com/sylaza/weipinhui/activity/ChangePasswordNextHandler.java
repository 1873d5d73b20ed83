/*
 * Handler that forwards every message to the ChangePasswordNextActivity it was built with, which
 * does all the handling.
 */
package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class ChangePasswordNextHandler extends Handler {
    ChangePasswordNextActivity activity;

    static {
        fixHelper.fixfunc(new int[]{1585, 1586});
    }

    ChangePasswordNextHandler(ChangePasswordNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.handleMessage(msg);
    }
}
