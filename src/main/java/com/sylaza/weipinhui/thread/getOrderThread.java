/*
 * Fetches one order by id from GetOrder on a worker thread and posts the reply, or its absence, to
 * the handler.
 */
package com.sylaza.weipinhui.thread;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;

/**
 * @name getOrderThread Get Order Task.
 */
public class getOrderThread extends PublicThread {

    private int orderid;

    static {
        fixHelper.fixfunc(new int[]{3295, 3296});
    }

    public getOrderThread(Handler handler, int orderid, Context context) {
        this.mHandler = handler;
        this.orderid = orderid;
        this.mContext = context;
    }

    @Override
    public void run() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The key is lowercase orderid and the int is autoboxed; any non-null reply, error or not,
        // is posted as 50.
        map.put("orderid", orderid);
        String result = HttpUtil.getHttpObject("GetOrder", map, mContext);
        // 成功 50（obj 为应答），网络失败 1050（obj 为 null）
        sendMessage(result == null ? 1050 : 50, result, 0, 0);
    }
}
