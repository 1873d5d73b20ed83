package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;

/**
 * 新建商品分组，params: 分组名称, 商品id（逗号分隔）, 描述
 */
public class AddStoreProductGroupTask extends PublicAsyncTask {

    public AddStoreProductGroupTask(Context context, Handler handler) {
        super(context, handler);
    }

    @Override
    protected String doInBackground(String... params) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("title", params[0]);
        map.put("productIds", params[1]);
        map.put("description", params[2] == null ? "" : params[2]);
        return HttpUtil.getHttpObject("AddStoreProductGroup", map, mContext);
    }

    @Override
    protected void onPostExecute(String result) {
        // 128 成功 / 129 失败
        sendMessage(result == null ? 129 : 128, result, 0, 0);
    }
}
