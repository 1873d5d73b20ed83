package com.sylaza.weipinhui.thread;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;

public class createStoreThread extends PublicThread {

    private byte[] storeLogo;
    private String microSign;
    private String storename;

    static {
        fixHelper.fixfunc(new int[]{3621, 3622});
    }

    /**
     * storeLogo is kept by reference. microSign comes before storename, and both are Strings, so
     * order matters.
     */
    public createStoreThread(Handler handler, byte[] storeLogo, String microSign, String storename,
            Context context) {
        this.mHandler = handler;
        this.storeLogo = storeLogo;
        this.microSign = microSign;
        this.storename = storename;
        this.mContext = context;
    }

    @Override
    public native void run();
}
