/*
 * Handler that forwards every message to the ChangePasswordActivity it was built with, which does
 * all the handling.
 */
package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class ChangePasswordHandler extends Handler {
    ChangePasswordActivity activity;

    static {
        fixHelper.fixfunc(new int[]{4296, 4297});
    }

    ChangePasswordHandler(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.handleMessage(msg);
    }
}
