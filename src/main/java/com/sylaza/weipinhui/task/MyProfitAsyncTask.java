/*
 * Requests MyProfit with no parameters in the background and posts message 28 with the reply, or 0
 * with null when nothing came back. myProfitThread makes the same request with the same codes on a
 * plain Thread.
 */
package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

import com.sylaza.weipinhui.util.HttpUtil;
import java.util.HashMap;
import com.ali.fixHelper;

/**
 * @name MyProfitAsyncTask 我的收益任务
 */
public class MyProfitAsyncTask extends PublicAsyncTask {

    static {
        // Runs once at class initialization, ahead of the constructor.
        fixHelper.fixfunc(new int[]{4446, 4447, 4448, 4449, 4450});
    }

    public MyProfitAsyncTask(Context context, Handler handler) {
        super();
        this.mContext = context;
        this.mHandler = handler;
    }

    @Override
    protected String doInBackground(String... params) {
        return HttpUtil.getHttpObject("MyProfit", new HashMap<String, Object>(), mContext);
    }

    protected void onPostExecute(String result) {
        // 28 我的收益，0 网络失败
        sendMessage(result == null ? 0 : 28, result, 0, 0);
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Routed by PublicAsyncTask back to doInBackground(String...) above, which ignores the
        // parameters.
        return super.doInBackground(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
    }
}
