/*
 * Updates an existing product group's title, product ids and description on the server.
 */
package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

/**
 * 修改商品分组，params: 分组id, 分组名称, 商品id（逗号分隔）, 描述
 */
public class EditStoreProductGroupTask extends PublicAsyncTask {

    public EditStoreProductGroupTask(Context context, Handler handler) {
        super(context, handler);
    }

    @Override
    protected String doInBackground(String... params) {
        return request("EditStoreProductGroup", params, "groupId", "title", "productIds", "description");
    }

    /**
     * Only a null reply gives 131; every other reply, even a server-side rejection, gives 130.
     */
    @Override
    protected void onPostExecute(String result) {
        // 130 成功 / 131 失败
        sendMessage(result == null ? 131 : 130, result, 0, 0);
    }
}
