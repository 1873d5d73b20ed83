/*
 * Loads the store's home-page product groups in the background and forwards the raw reply to the
 * Handler.
 */
package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

/**
 * 获取商铺首页显示的商品分组（店长推荐）
 */
public class GetStoreProductGroupForHomePageListTask extends PublicAsyncTask {

    public GetStoreProductGroupForHomePageListTask(Context context, Handler handler) {
        super(context, handler);
    }

    @Override
    protected String doInBackground(String... params) {
        return request("GetStoreProductGroupForHomePageList", params);
    }

    /**
     * Success is judged only by a non-null reply; the server's code inside it is not checked here.
     */
    @Override
    protected void onPostExecute(String result) {
        // 143 成功 / 144 失败
        sendMessage(result == null ? 144 : 143, result, 0, 0);
    }
}
