/*
 * Fetches the product library's categories through the same GetProductCategory service that
 * GetProductCategoryAsyncTask calls with a type.
 */
package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

/**
 * @name GetCategoryTask 获取商品库的分类及其子类（data.category[].subCategory）
 */
public class GetCategoryTask extends PublicAsyncTask {

    public GetCategoryTask(Context context, Handler handler) {
        super(context, handler);
    }

    @Override
    protected String doInBackground(String... params) {
        // 不带 type：商品库的全部分类
        return request("GetProductCategory", params);
    }

    /**
     * Any non-null reply is sent as 72; only a null reply gives 73.
     */
    protected void onPostExecute(String result) {
        // 72 分类，73 网络失败
        sendMessage(result == null ? 73 : 72, result, 0, 0);
    }
}
