/*
 * Requests MyProfit on a worker thread and posts 28 with the reply text or 0 with null, the same
 * endpoint and codes MyProfitAsyncTask uses.
 */
package com.sylaza.weipinhui.thread;

import android.content.Context;
import android.os.Handler;

import com.sylaza.weipinhui.util.HttpUtil;
import java.util.HashMap;
import com.ali.fixHelper;

/**
 * @name myProfitThread 获取总收益
 */
public class myProfitThread extends PublicThread {

    static {
        fixHelper.fixfunc(new int[]{2524, 2525});
    }

    public myProfitThread(Handler handler, Context context) {
        this.mHandler = handler;
        this.mContext = context;
    }

    @Override
    public void run() {
        String result = HttpUtil.getHttpObject("MyProfit", new HashMap<String, Object>(), mContext);
        // Only a missing reply is treated as failure.
        sendMessage(result == null ? 0 : 28, result, 0, 0);
    }
}
