package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.sylaza.weipinhui.added.requesttask.ThirdPartyLoginTask;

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
    public void handleMessage(Message message) {
        // ThirdPartyLoginTask 的应答
        AllLoginActivity.access$902(this$0, null);
        if (AllLoginActivity.access$600(this$0)) {
            return;
        }
        if (message.what == ThirdPartyLoginTask.WHAT_LOGIN_SUCCESS) {
            AllLoginActivity.access$1100(this$0, AllLoginActivity.access$400(this$0));
        } else if (message.what == ThirdPartyLoginTask.WHAT_NEED_BIND_PHONE) {
            this$0.goBindPhone();
        }
    }
}
