/*
 * Deletes a product group by its id and reports whether the server accepted the request.
 */
package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

/**
 * 删除商品分组，params[0]: 分组id
 */
public class DeleteStoreProductGroupTask extends PublicAsyncTask {

    public DeleteStoreProductGroupTask(Context context, Handler handler) {
        super(context, handler);
    }

    @Override
    protected String doInBackground(String... params) {
        return request("DeleteStoreProductGroup", params, "groupId");
    }

    /**
     * The null check runs first, so replyBody never receives null. A reply with no code field
     * reads as 0 and counts as a failure.
     */
    @Override
    protected void onPostExecute(String result) {
        // 132 成功 / 133 失败（网络失败或服务器拒绝）
        sendMessage(result == null || replyBody(result).optInt("code") != 200 ? 133 : 132, result, 0, 0);
    }
}
