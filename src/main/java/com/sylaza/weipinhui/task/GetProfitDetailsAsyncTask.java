/*
 * Requests one page of a month's profit details in the background and passes the raw response to
 * the Handler.
 */
package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

/**
 * @name GetProfitDetailsAsyncTask 某月收益明细（参数：页数、月份）
 */
public class GetProfitDetailsAsyncTask extends PublicAsyncTask {

    public GetProfitDetailsAsyncTask(Context context, Handler handler) {
        super(context, handler);
    }

    @Override
    protected String doInBackground(String... params) {
        return request("GetProfitDetails", params, "page", "month");
    }

    /**
     * Only a null response counts as failure (what 0); any non-null reply goes out as 101,
     * whatever code it carries, for the receiver to judge.
     */
    protected void onPostExecute(String result) {
        // 101 明细，0 网络失败
        sendMessage(result == null ? 0 : 101, result, 0, 0);
    }
}
