/*
 * Carries the handler, context and SignCode to verify; run is declared native, so its work happens
 * in native code once the thread starts.
 */
package com.sylaza.weipinhui.thread;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;

/**
 * @name VerifySignCodeThread 验证签名码
 */
public class VerifySignCodeThread extends PublicThread {
    private String SignCode;

    static {
        fixHelper.fixfunc(new int[]{787, 788});
    }

    public VerifySignCodeThread(Handler handler, String signCode, Context context) {
        this.mHandler = handler;
        this.SignCode = signCode;
        this.mContext = context;
    }

    @Override
    public native void run();
}
