package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

/**
 * Non-static handler. Queued messages keep the activity reachable through this$0 until handled.
 */
class FirstPageActivity$5 extends Handler {
    FirstPageActivity this$0;
    
    FirstPageActivity$5(FirstPageActivity activity) {
        this$0 = activity;
    }

    @Override
    public native void handleMessage(Message msg);

    static {
        fixHelper.fixfunc(new int[]{623, 624});
    }
}
