package com.sylaza.weipinhui.thread;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;

public class GetCustomerListThread extends PublicThread {

    static {
        fixHelper.fixfunc(new int[]{987, 988});
    }

    /**
     * Takes no request data, so only the handler and context are kept.
     */
    public GetCustomerListThread(Handler handler, Context context) {
        this.mHandler = handler;
        this.mContext = context;
    }

    @Override
    public native void run();
}
