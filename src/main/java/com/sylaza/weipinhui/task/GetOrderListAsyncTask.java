/*
 * Requests one page of the order list for a given order type and posts the reply under one of the
 * codes below.
 */
package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

/**
 * @name GetOrderListAsyncTask 订单列表任务：params[0] 订单类型（0全部 1待付款 2已付款 3退货 4已关闭），params[1] 页码（从0开始）
 */
public class GetOrderListAsyncTask extends PublicAsyncTask {
    public static final int GET_ORDER_LIST_SUCCESS = 49;
    public static final int GET_ORDER_LIST_FAIL = 1049;

    public GetOrderListAsyncTask(Context context, Handler handler) {
        super(context, handler);
    }

    @Override
    protected String doInBackground(String... params) {
        // For example, execute("1", "0") asks for the first page of orders that are awaiting
        // payment.
        return request("GetOrderList", params, "orderType", "page");
    }

    @Override
    protected void onPostExecute(String result) {
        // 网络失败时 obj 为 null
        sendMessage(result == null ? GET_ORDER_LIST_FAIL : GET_ORDER_LIST_SUCCESS, result, 0, 0);
    }
}
