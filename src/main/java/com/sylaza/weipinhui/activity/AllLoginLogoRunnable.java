/*
 * Runnable holding the login activity and a logo view, with run declared native; its type also
 * tags two helper constructors in the activity.
 */
package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

class AllLoginLogoRunnable implements Runnable {
    AllLoginActivity activity;
    View logoView;

    AllLoginLogoRunnable(AllLoginActivity activity, View logoView) {
        this.activity = activity;
        this.logoView = logoView;
    }

    // 注册由原生代码实现的方法
    static {
        fixHelper.fixfunc(new int[]{3619, 3620});
    }

    @Override
    public native void run();
}
