package com.sylaza.weipinhui.thread;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;

/**
 * @name UploadImageThread Upload Image Task.
 */
public class UploadImageThread extends PublicThread {

    private byte[] imgstream;

    static {
        fixHelper.fixfunc(new int[]{3076, 3077});
    }

    /**
     * The array is kept by reference, not copied, so the caller should not modify it after passing
     * it in.
     */
    public UploadImageThread(Handler handler, byte[] imgstream, Context context) {
        this.mHandler = handler;
        this.imgstream = imgstream;
        this.mContext = context;
    }

    @Override
    public native void run();
}
