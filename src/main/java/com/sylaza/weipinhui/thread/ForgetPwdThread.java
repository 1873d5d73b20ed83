/*
 * Carries the handler, context and phone number for a forgotten-password request; run is declared
 * native, so its work is done in native code once the thread starts.
 */
package com.sylaza.weipinhui.thread;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;

/**
 * @name ForgetPwdThread 忘记密码
 */
public class ForgetPwdThread extends PublicThread {

    String phoneNumber;

    static {
        fixHelper.fixfunc(new int[]{1003, 1004});
    }

    public ForgetPwdThread(Handler handler, String phoneNumber, Context context) {
        this.mHandler = handler;
        this.phoneNumber = phoneNumber;
        this.mContext = context;
    }

    @Override
    public native void run();
}
