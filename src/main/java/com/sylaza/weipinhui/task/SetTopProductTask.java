/*
 * Sends product ids to SetTopProduct in the background and posts message 145 with the reply text,
 * or 0 with null when no reply arrived.
 */
package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;

/**
 * 单个商品置顶
 */
public class SetTopProductTask extends PublicAsyncTask {

    static {
        // Runs once at class initialization, ahead of the constructor.
        fixHelper.fixfunc(new int[]{3116, 3117, 3118, 3119, 3120});
    }

    public SetTopProductTask(Context context, Handler handler) {
        super();
        this.mContext = context;
        this.mHandler = handler;
    }

    /**
     * params[0]: 要置顶的商品id，多个用逗号分隔（按给出的顺序排在店铺最前面）
     */
    @Override
    protected String doInBackground(String... params) {
        // params[0] becomes productIds; an empty params array throws inside request.
        return request("SetTopProduct", params, "productIds");
    }

    protected void onPostExecute(String result) {
        // 145 置顶返回，0 网络失败
        if (result == null) {
            sendMessage(0, null, 0, 0);
        } else {
            sendMessage(145, result, 0, 0);
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return super.doInBackground(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
    }
}
