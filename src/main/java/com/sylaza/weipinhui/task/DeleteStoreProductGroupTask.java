package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;

/**
 * 删除商品分组，params[0]: 分组id
 */
public class DeleteStoreProductGroupTask extends PublicAsyncTask {

    public DeleteStoreProductGroupTask(Context context, Handler handler) {
        super(context, handler);
    }

    @Override
    protected String doInBackground(String... params) {
        String result = null;
        try {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("groupId", params[0]);
            result = HttpUtil.getHttpObject("DeleteStoreProductGroup", map, mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        // 132 成功 / 133 失败
        sendMessage(result == null ? 133 : 132, result, 0, 0);
    }
}
