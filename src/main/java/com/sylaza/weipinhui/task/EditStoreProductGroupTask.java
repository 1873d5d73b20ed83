package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;

/**
 * 修改商品分组，params: 分组id, 分组名称, 商品id（逗号分隔）, 描述
 */
public class EditStoreProductGroupTask extends PublicAsyncTask {

    public EditStoreProductGroupTask(Context context, Handler handler) {
        super(context, handler);
    }

    @Override
    protected String doInBackground(String... params) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("groupId", params[0]);
        map.put("title", params[1]);
        map.put("productIds", params[2]);
        map.put("description", params[3] == null ? "" : params[3]);
        return HttpUtil.getHttpObject("EditStoreProductGroup", map, mContext);
    }

    @Override
    protected void onPostExecute(String result) {
        // 130 成功 / 131 失败
        sendMessage(result == null ? 131 : 130, result, 0, 0);
    }
}
