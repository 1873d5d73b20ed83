/*
 * Carries the handler, context and old and new passwords for a password change; run is declared
 * native, so its work is done in native code once the thread starts.
 */
package com.sylaza.weipinhui.thread;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;

/**
 * @name ChangePwdThread Change Password Task.
 */
public class ChangePwdThread extends PublicThread {
    public String oldPassword;
    public String newPassword;

    static {
        fixHelper.fixfunc(new int[]{4245, 4246});
    }

    public ChangePwdThread(Handler handler, String oldPassword, String newPassword, Context context) {
        this.mHandler = handler;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.mContext = context;
    }

    @Override
    public native void run();
}
