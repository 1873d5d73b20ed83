/*
 * Carries the handler, context and order id for deleting an order; run is declared native, so its
 * work happens in native code once the thread starts.
 */
package com.sylaza.weipinhui.thread;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;

/**
 * @name DeleteOrderThread Delete Order Task.
 */
public class DeleteOrderThread extends PublicThread {
    private int orderId;

    static {
        fixHelper.fixfunc(new int[]{2105, 2106});
    }

    public DeleteOrderThread(Handler handler, int orderId, Context context) {
        this.mHandler = handler;
        this.orderId = orderId;
        this.mContext = context;
    }

    @Override
    public native void run();
}
