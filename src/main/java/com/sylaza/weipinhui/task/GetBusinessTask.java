/*
 * Fetches the product library's brand list and posts the reply to the handler.
 */
package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

/**
 * @name GetBusinessTask 获取商品库的品牌（data.business：branGUID、brandName）
 */
public class GetBusinessTask extends PublicAsyncTask {

    public GetBusinessTask(Context context, Handler handler) {
        super(context, handler);
    }

    @Override
    protected String doInBackground(String... params) {
        return request("GetBusiness", params);
    }

    /**
     * Only a null reply maps to 71; a non-null reply is sent as 70 even if its code reports an
     * error.
     */
    protected void onPostExecute(String result) {
        // 70 品牌，71 网络失败
        sendMessage(result == null ? 71 : 70, result, 0, 0);
    }
}
