package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Runnable holding the logo view captured at construction, so run acts on that view after the
 * creating method has returned.
 */
class AllLoginActivity$1 implements Runnable {
    AllLoginActivity this$0;
    View val$logoView;

    AllLoginActivity$1(AllLoginActivity outer, View logoView) {
        this.this$0 = outer;
        this.val$logoView = logoView;
    }

    // 注册由原生代码实现的方法
    static {
        fixHelper.fixfunc(new int[]{3619, 3620});
    }

    @Override
    public native void run();
}
