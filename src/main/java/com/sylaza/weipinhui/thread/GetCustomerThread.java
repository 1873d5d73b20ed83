/*
 * Fetches one customer's details by id from GetCustomer on a worker thread and posts the reply to
 * the handler.
 */
package com.sylaza.weipinhui.thread;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;

/**
 * @name GetCustomerThread Get a customer Task.
 */
public class GetCustomerThread extends PublicThread {

    private int customerid;

    static {
        fixHelper.fixfunc(new int[]{3652, 3653});
    }

    public GetCustomerThread(Handler handler, int customerid, Context context) {
        this.mHandler = handler;
        this.customerid = customerid;
        this.mContext = context;
    }

    @Override
    public void run() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The int id is autoboxed; only a null reply counts as failure, so an unknown id still
        // yields 53 if the server answers.
        map.put("customerid", customerid);
        String result = HttpUtil.getHttpObject("GetCustomer", map, mContext);
        // 成功 53（obj 为应答），网络失败 1053（obj 为 null）
        sendMessage(result == null ? 1053 : 53, result, 0, 0);
    }
}
