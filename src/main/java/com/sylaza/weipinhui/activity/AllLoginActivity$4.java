package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.sylaza.weipinhui.added.requesttask.ThirdPartyLoginTask;
import com.solvitec.shareandlogin.wechat.WeiXinContext;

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
        // WeiXinContext 的应答：令牌交给 $3 在后台取用户资料
        if (message.what == WeiXinContext.WHAT_LOGIN_TOKEN || message.what == WeiXinContext.WHAT_LOGIN_FAIL) {
            this$0.onWechatAuthEnd();
            if (message.what == WeiXinContext.WHAT_LOGIN_TOKEN && !AllLoginActivity.access$600(this$0)) {
                new Thread(new AllLoginActivity$3(this$0, (WeiXinContext.WechatLoginToken) message.obj)).start();
            }
            return;
        }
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
