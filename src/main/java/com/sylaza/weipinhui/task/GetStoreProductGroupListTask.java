/*
 * Requests the store's product group list from the GetStoreProductGroupList endpoint with no
 * parameters on an AsyncTask worker thread, then posts the reply text to the handler on the main
 * thread.
 */
package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;

/**
 * 获取用户商品分组列表任务
 */
public class GetStoreProductGroupListTask extends PublicAsyncTask {

    static {
        // Runs once when the class is initialized, so it always runs before the constructor.
        fixHelper.fixfunc(new int[]{4484, 4485, 4486, 4487, 4488});
    }

    public GetStoreProductGroupListTask(Context context, Handler handler) {
        super();
        this.mContext = context;
        this.mHandler = handler;
    }

    @Override
    protected String doInBackground(String... params) {
        return HttpUtil.getHttpObject("GetStoreProductGroupList", new HashMap<String, Object>(), mContext);
    }

    /** 126 成功 / 127 失败 */
    protected void onPostExecute(String result) {
        // Only a null reply, meaning nothing came back, gives 127; any text, even a server error
        // reply, is posted as 126 for the handler to inspect.
        sendMessage(result == null ? 127 : 126, result, 0, 0);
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
