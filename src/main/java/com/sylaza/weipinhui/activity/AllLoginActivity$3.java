package com.sylaza.weipinhui.activity;

import com.ali.fixHelper;
import com.solvitec.shareandlogin.wechat.WeiXinContext;

/**
 * Runnable carrying one WeChat login token captured at construction. That token stays fixed for
 * this instance.
 */
class AllLoginActivity$3 implements Runnable {
    AllLoginActivity this$0;
    WeiXinContext.WechatLoginToken val$wechatLoginToken;

    AllLoginActivity$3(AllLoginActivity outer, WeiXinContext.WechatLoginToken wechatLoginToken) {
        this.this$0 = outer;
        this.val$wechatLoginToken = wechatLoginToken;
    }

    // 注册由原生代码实现的方法
    static {
        fixHelper.fixfunc(new int[]{3179, 3180});
    }

    @Override
    public native void run();
}
