/*
 * Weibo request listener that wraps an AllLoginActivity.AuthListener. Both its callbacks are
 * declared native: the one that receives the response string and the one that receives an error.
 */
package com.sylaza.weipinhui.activity;

import com.ali.fixHelper;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

class AllLoginWeiboUserInfoListener implements RequestListener {
    AllLoginActivity.AuthListener authListener;

    AllLoginWeiboUserInfoListener(AllLoginActivity.AuthListener authListener) {
        this.authListener = authListener;
    }

    // 注册由原生代码实现的方法
    static {
        fixHelper.fixfunc(new int[]{376, 377, 378});
    }

    @Override
    public native void onComplete(String response);

    @Override
    public native void onWeiboException(WeiboException e);
}
