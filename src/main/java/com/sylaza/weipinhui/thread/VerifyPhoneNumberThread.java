/*
 * Carries the handler, context and phone number to verify; run is declared native, so its work
 * happens in native code once the thread starts.
 */
package com.sylaza.weipinhui.thread;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;

/**
 * @name VerifyPhoneNumberThread 验证手机号
 */
public class VerifyPhoneNumberThread extends PublicThread {
    private String phoneNumber;

    static {
        fixHelper.fixfunc(new int[]{1605, 1606});
    }

    public VerifyPhoneNumberThread(Handler handler, String phoneNumber, Context context) {
        this.mHandler = handler;
        this.phoneNumber = phoneNumber;
        this.mContext = context;
    }

    @Override
    public native void run();
}
