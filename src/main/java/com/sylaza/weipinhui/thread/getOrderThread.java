package com.sylaza.weipinhui.thread;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;

/**
 * @name getOrderThread Get Order Task.
 */
public class getOrderThread extends PublicThread {

    private int orderid;

    static {
        // Runs once at class initialization, before the constructor.
        fixHelper.fixfunc(new int[]{3295, 3296});
    }

    /**
     * orderid is copied as a primitive and is fixed from this point on.
     */
    public getOrderThread(Handler handler, int orderid, Context context) {
        this.mHandler = handler;
        this.orderid = orderid;
        this.mContext = context;
    }

    @Override
    public native void run();
}
