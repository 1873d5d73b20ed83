package com.sylaza.weipinhui.thread;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;

public class AddProductsThread extends PublicThread {

    public static final int AddProducts_Fail = 2007;
    private String productIds;
    private String jsonResult;

    static {
        // Runs once at class initialization, before the constructor and the native methods.
        fixHelper.fixfunc(new int[]{1451, 1452, 1453, 1454});
    }

    public AddProductsThread(Handler handler, String productIds, Context context) {
        this.mHandler = handler;
        this.productIds = productIds;
        this.mContext = context;
    }

    public native String getProductIds();

    public native String getResult();

    /**
     * Runs on the new thread after start(), but calling run() directly runs it on the caller's
     * thread.
     */
    @Override
    public native void run();
}
