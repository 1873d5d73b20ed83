package com.sylaza.weipinhui.thread;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;

/**
 * @name GetCustomerThread Get a customer Task.
 */
public class GetCustomerThread extends PublicThread {

    private int customerid;

    static {
        fixHelper.fixfunc(new int[]{3652, 3653});
    }

    /**
     * customerid is copied as a primitive, so later changes by the caller never reach the thread.
     */
    public GetCustomerThread(Handler handler, int customerid, Context context) {
        this.mHandler = handler;
        this.customerid = customerid;
        this.mContext = context;
    }

    @Override
    public native void run();
}
