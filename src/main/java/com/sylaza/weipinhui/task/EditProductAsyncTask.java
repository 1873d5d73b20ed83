/*
 * Sends a product's new description to the server under the field names id and productDescription.
 */
package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

/**
 * @name EditProductAsyncTask 修改商品描述（参数：商品 id、描述）
 */
public class EditProductAsyncTask extends PublicAsyncTask {

    public EditProductAsyncTask(Context context, Handler handler) {
        super(context, handler);
    }

    @Override
    protected String doInBackground(String... params) {
        return request("EditProduct", params, "id", "productDescription");
    }

    /**
     * Any non-null reply is sent as 38 whatever its code, so the handler has to check the code
     * field.
     */
    protected void onPostExecute(String result) {
        // 38 应答（code、message），0 网络失败
        sendMessage(result == null ? 0 : 38, result, 0, 0);
    }
}
