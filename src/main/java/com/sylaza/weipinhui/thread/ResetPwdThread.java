/*
 * Carries the handler, context, new password and RndCode for a password reset; run is declared
 * native, so its work happens in native code once the thread starts.
 */
package com.sylaza.weipinhui.thread;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;

/**
 * @name ResetPwdThread 重置密码
 */
public class ResetPwdThread extends PublicThread {

    String NewPassWord;
    String RndCode;

    static {
        fixHelper.fixfunc(new int[]{1288, 1289});
    }

    public ResetPwdThread(Handler handler, String newPassWord, String rndCode, Context context) {
        this.mHandler = handler;
        this.NewPassWord = newPassWord;
        this.RndCode = rndCode;
        this.mContext = context;
    }

    @Override
    public native void run();
}
