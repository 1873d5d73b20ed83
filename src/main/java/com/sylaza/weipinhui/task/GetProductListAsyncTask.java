package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;

/**
 * @name GetProductListAsyncTask 店铺的商品（参数：店铺 id、排序）
 */
public class GetProductListAsyncTask extends PublicAsyncTask {

    public GetProductListAsyncTask(Handler handler, Context context) {
        super(context, handler);
    }

    @Override
    protected String doInBackground(String... params) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("storeId", params[0]);
        map.put("sort", params[1]);
        return HttpUtil.getHttpObject("GetStoreProductListNew", map, mContext);
    }

    protected void onPostExecute(String result) {
        // 16 全部商品，0 网络失败
        sendMessage(result == null ? 0 : 16, result, 0, 0);
    }
}
