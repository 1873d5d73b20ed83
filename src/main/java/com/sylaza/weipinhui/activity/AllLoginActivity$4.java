package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

/**
 * Handler created in the activity constructor and bound to that thread's Looper. handleMessage
 * runs there.
 */
class AllLoginActivity$4 extends Handler {
    AllLoginActivity this$0;

    AllLoginActivity$4(AllLoginActivity outer) {
        this.this$0 = outer;
    }

    // 注册由原生代码实现的方法
    static {
        fixHelper.fixfunc(new int[]{3170, 3171});
    }

    @Override
    public native void handleMessage(Message message);
}
