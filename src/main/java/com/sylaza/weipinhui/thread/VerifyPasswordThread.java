/*
 * Carries the handler, context, password and repeated password for a password check; run is
 * declared native, so its work is done in native code once the thread starts.
 */
package com.sylaza.weipinhui.thread;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;

/**
 * @name VerifyPasswordThread 验证密码
 */
public class VerifyPasswordThread extends PublicThread {

    private String password;
    private String repeatpassword;

    static {
        fixHelper.fixfunc(new int[]{857, 858});
    }

    public VerifyPasswordThread(Handler handler, String password, String repeatpassword, Context context) {
        this.mHandler = handler;
        this.password = password;
        this.repeatpassword = repeatpassword;
        this.mContext = context;
    }

    @Override
    public native void run();
}
