package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

/**
 * Holds a strong reference to the activity. handleMessage runs on the Looper thread this handler
 * was created on.
 */
class ApplyMoreAmountActivity$1 extends Handler {
    ApplyMoreAmountActivity activity;

    static {
        fixHelper.fixfunc(new int[]{3475, 3476});
    }

    ApplyMoreAmountActivity$1(ApplyMoreAmountActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void handleMessage(Message msg);
}
