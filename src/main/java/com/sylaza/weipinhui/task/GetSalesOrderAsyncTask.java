/*
 * Fetches sales order statistics for an optional day by calling HttpUtil directly and reports
 * either the full response or a message text to the Handler.
 */
package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.util.HttpUtil;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * @name GetSalesOrderAsyncTask 销售订单统计任务：params[0] 日期（可省略）
 */
public class GetSalesOrderAsyncTask extends PublicAsyncTask {
    public static final int SALES_ORDER_INFO = 36;
    public static final int SALES_ORDER_INFO_ERROR = 1036;

    public GetSalesOrderAsyncTask(Context context, Handler handler) {
        super(context, handler);
    }

    @Override
    protected String doInBackground(String... params) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // A missing or null first parameter sends an empty day rather than leaving the key out.
        map.put("day", params.length > 0 && params[0] != null ? params[0] : "");
        return HttpUtil.getHttpObject("GetSalesOrder", map, mContext);
    }

    @Override
    protected void onPostExecute(String result) {
        // A null result means the request failed outright, so the localized network-timeout text
        // is sent instead.
        if (result == null) {
            sendMessage(SALES_ORDER_INFO_ERROR, mContext.getString(R.string.common_network_timeout), 0, 0);
            return;
        }
        JSONObject json = null;
        try {
            json = new JSONObject(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 失败时 obj 为服务器的提示
        if (json == null || json.optInt("code") != 200) {
            sendMessage(SALES_ORDER_INFO_ERROR, json == null ? result : json.optString("message"), 0, 0);
        } else {
            sendMessage(SALES_ORDER_INFO, result, 0, 0);
        }
    }
}
