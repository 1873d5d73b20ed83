/*
 * Base for the worker threads: subclasses set mContext and mHandler, do blocking work in run, and
 * report through sendMessage, which drops the message when no handler is set.
 */
package com.sylaza.weipinhui.thread;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;

public class PublicThread extends Thread {
    public Context mContext;
    public Handler mHandler;

    static {
        fixHelper.fixfunc(new int[]{1263, 1264});
    }

    public PublicThread() {
    }

    public void sendMessage(int msgType, Object msgObject, int msgArg1, int msgArg2) {
        if (mHandler == null) {
            return;
        }
        mHandler.sendMessage(mHandler.obtainMessage(msgType, msgArg1, msgArg2, msgObject));
    }
}
