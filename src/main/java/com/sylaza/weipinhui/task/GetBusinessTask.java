package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;

/**
 * @name GetBusinessTask 获取商品库的品牌（data.business：branGUID、brandName）
 */
public class GetBusinessTask extends PublicAsyncTask {

    public GetBusinessTask(Context context, Handler handler) {
        super(context, handler);
    }

    @Override
    protected String doInBackground(String... params) {
        return HttpUtil.getHttpObject("GetBusiness", new HashMap<String, Object>(), mContext);
    }

    protected void onPostExecute(String result) {
        // 70 品牌，71 网络失败
        sendMessage(result == null ? 71 : 70, result, 0, 0);
    }
}
