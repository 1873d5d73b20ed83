/*
 * Fetches the customer list from GetCustomerList with an empty parameter map on a worker thread
 * and posts the reply to the handler.
 */
package com.sylaza.weipinhui.thread;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;

public class GetCustomerListThread extends PublicThread {

    static {
        fixHelper.fixfunc(new int[]{987, 988});
    }

    public GetCustomerListThread(Handler handler, Context context) {
        this.mHandler = handler;
        this.mContext = context;
    }

    @Override
    public void run() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // Blocks this worker thread until HttpUtil returns the reply or null.
        String result = HttpUtil.getHttpObject("GetCustomerList", map, mContext);
        // 成功 52（obj 为应答），网络失败 1052（obj 为 null）
        sendMessage(result == null ? 1052 : 52, result, 0, 0);
    }
}
