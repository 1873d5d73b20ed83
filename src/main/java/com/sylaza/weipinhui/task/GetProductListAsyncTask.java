/*
 * Loads a store's product list for a store id and a sort order through GetStoreProductListNew.
 */
package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

/**
 * @name GetProductListAsyncTask 店铺的商品（参数：店铺 id、排序）
 */
public class GetProductListAsyncTask extends PublicAsyncTask {

    /**
     * Takes the handler first, unlike the other tasks, and passes both on in the base class's
     * context-then-handler order.
     */
    public GetProductListAsyncTask(Handler handler, Context context) {
        super(context, handler);
    }

    @Override
    protected String doInBackground(String... params) {
        return request("GetStoreProductListNew", params, "storeId", "sort");
    }

    protected void onPostExecute(String result) {
        // 16 全部商品，0 网络失败
        sendMessage(result == null ? 0 : 16, result, 0, 0);
    }
}
