/*
 * Handler that forwards every message to the BindPhoneActivity it was built with, which holds all
 * the handling logic.
 */
package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class BindPhoneHandler extends Handler {
    BindPhoneActivity activity;

    static {
        fixHelper.fixfunc(new int[]{4834, 4835});
    }

    BindPhoneHandler(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.handleMessage(msg);
    }
}
