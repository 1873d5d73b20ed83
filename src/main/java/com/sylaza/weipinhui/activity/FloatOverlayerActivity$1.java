package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

/**
 * Handler bound to the activity. NewApi is suppressed on handleMessage, so its newer-API calls go
 * unchecked.
 */
class FloatOverlayerActivity$1 extends Handler {
    FloatOverlayerActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{4602, 4603});
    }

    FloatOverlayerActivity$1(FloatOverlayerActivity activity) {
        this$0 = activity;
    }

    @Override
    @SuppressLint(value={"NewApi"})
    public native void handleMessage(Message msg);
}
