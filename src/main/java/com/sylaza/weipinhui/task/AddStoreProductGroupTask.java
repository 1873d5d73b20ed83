/*
 * Creates a product group on the server from the title, product ids and description passed to
 * execute.
 */
package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

/**
 * 新建商品分组，params: 分组名称, 商品id（逗号分隔）, 描述
 */
public class AddStoreProductGroupTask extends PublicAsyncTask {

    public AddStoreProductGroupTask(Context context, Handler handler) {
        super(context, handler);
    }

    @Override
    protected String doInBackground(String... params) {
        return request("AddStoreProductGroup", params, "title", "productIds", "description");
    }

    /**
     * Only a null reply counts as failure; any reply text, including a server error, is sent as
     * 128.
     */
    @Override
    protected void onPostExecute(String result) {
        // 128 成功 / 129 失败
        sendMessage(result == null ? 129 : 128, result, 0, 0);
    }
}
