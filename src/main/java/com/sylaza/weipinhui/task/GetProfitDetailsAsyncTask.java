package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;

/**
 * @name GetProfitDetailsAsyncTask 某月收益明细（参数：页数、月份）
 */
public class GetProfitDetailsAsyncTask extends PublicAsyncTask {

    public GetProfitDetailsAsyncTask(Context context, Handler handler) {
        super();
        this.mContext = context;
        this.mHandler = handler;
    }

    @Override
    protected String doInBackground(String... params) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("page", params[0]);
        map.put("month", params[1]);
        return HttpUtil.getHttpObject("GetProfitDetails", map, mContext);
    }

    protected void onPostExecute(String result) {
        // 101 明细，0 网络失败
        sendMessage(result == null ? 0 : 101, result, 0, 0);
    }
}
