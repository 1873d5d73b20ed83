/*
 * Loads one page of GetTodayRecommed results in the background and reports it under separate
 * message codes, so the handler can treat page 1 apart from later pages.
 */
package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;

public class GetTodayRecommedTask extends PublicAsyncTask {
    /**
     * Written in doInBackground and read in onPostExecute; AsyncTask runs these in order, so the
     * page set on the worker thread is seen on the main thread.
     */
    String page;

    static {
        // Runs once at class initialization, ahead of the constructor.
        fixHelper.fixfunc(new int[]{1911, 1912, 1913, 1914, 1915});
    }

    public GetTodayRecommedTask(Context context, Handler handler) {
        super();
        this.mContext = context;
        this.mHandler = handler;
    }

    /**
     * params: page（从 1 开始）
     */
    @Override
    protected String doInBackground(String... params) {
        // Requires at least one parameter; the page text is sent unchanged.
        page = params[0];
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("page", page);
        return HttpUtil.getHttpObject("GetTodayRecommed", map, mContext);
    }

    // 第一页：103 成功 / 104 失败；更多页：105 成功 / 106 失败
    protected void onPostExecute(String result) {
        // Only a null page or the exact text "1" counts as first, so "01" gets 105 or 106.
        boolean first = page == null || page.equals("1");
        if (result == null) {
            sendMessage(first ? 104 : 106, null, 0, 0);
        } else {
            sendMessage(first ? 103 : 105, result, 0, 0);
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
