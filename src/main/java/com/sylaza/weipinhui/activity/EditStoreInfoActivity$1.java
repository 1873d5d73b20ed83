package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

/**
 * Handler that holds the activity in this$0. Each queued message keeps the activity reachable
 * until it is handled.
 */
class EditStoreInfoActivity$1 extends Handler {
    EditStoreInfoActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{340, 341});
    }

    EditStoreInfoActivity$1(EditStoreInfoActivity activity) {
        this$0 = activity;
    }

    @Override
    public native void handleMessage(Message msg);
}
