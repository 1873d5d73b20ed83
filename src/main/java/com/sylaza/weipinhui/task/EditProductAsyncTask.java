package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;

/**
 * @name EditProductAsyncTask 修改商品描述（参数：商品 id、描述）
 */
public class EditProductAsyncTask extends PublicAsyncTask {

    public EditProductAsyncTask(Context context, Handler handler) {
        super();
        this.mContext = context;
        this.mHandler = handler;
    }

    @Override
    protected String doInBackground(String... params) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", params[0]);
        map.put("productDescription", params[1]);
        return HttpUtil.getHttpObject("EditProduct", map, mContext);
    }

    protected void onPostExecute(String result) {
        // 38 应答（code、message），0 网络失败
        sendMessage(result == null ? 0 : 38, result, 0, 0);
    }
}
