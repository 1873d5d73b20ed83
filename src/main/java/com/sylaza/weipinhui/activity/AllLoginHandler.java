/*
 * Handles WeChat authorization results from WeiXinContext and third-party login results from
 * ThirdPartyLoginTask for AllLoginActivity. A WeChat token starts a background
 * AllLoginWechatUserInfoRunnable. A login result opens either the main screen or phone binding.
 */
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
class AllLoginHandler extends Handler {
    AllLoginActivity activity;

    AllLoginHandler(AllLoginActivity activity) {
        this.activity = activity;
    }

    static {
        fixHelper.fixfunc(new int[]{3170, 3171});
    }

    @Override
    public void handleMessage(Message message) {
        // WeiXinContext 的应答：令牌交给 AllLoginWechatUserInfoRunnable 在后台取用户资料
        if (message.what == WeiXinContext.WHAT_LOGIN_TOKEN || message.what == WeiXinContext.WHAT_LOGIN_FAIL) {
            // This runs for both success and failure, before the destroyed check.
            activity.onWechatAuthEnd();
            if (message.what == WeiXinContext.WHAT_LOGIN_TOKEN && !AllLoginActivity.isDestroyed(activity)) {
                new Thread(new AllLoginWechatUserInfoRunnable(activity, (WeiXinContext.WechatLoginToken) message.obj)).start();
            }
            return;
        }
        // ThirdPartyLoginTask 的应答
        AllLoginActivity.setThirdPartyLoginTask(activity, null);
        if (AllLoginActivity.isDestroyed(activity)) {
            return;
        }
        // Any other what is taken as a ThirdPartyLoginTask reply, and its task field is cleared
        // above even when the activity is destroyed. Codes other than success and need-bind-phone
        // end here with no action.
        if (message.what == ThirdPartyLoginTask.WHAT_LOGIN_SUCCESS) {
            AllLoginActivity.startMainActivity(activity, AllLoginActivity.getGender(activity));
        } else if (message.what == ThirdPartyLoginTask.WHAT_NEED_BIND_PHONE) {
            activity.goBindPhone();
        }
    }
}
