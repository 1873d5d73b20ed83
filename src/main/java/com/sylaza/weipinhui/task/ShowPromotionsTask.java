/*
 * Fetches one promotion by id from ShowPromotions in the background and posts 118 with the reply
 * text or 119 with null.
 */
package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;

public class ShowPromotionsTask extends PublicAsyncTask {

    static {
        // Runs once at class initialization, before any instance exists.
        fixHelper.fixfunc(new int[]{3741, 3742, 3743, 3744, 3745});
    }

    public ShowPromotionsTask(Context context, Handler handler) {
        super();
        this.mContext = context;
        this.mHandler = handler;
    }

    /**
     * params: 促销 id
     */
    @Override
    protected String doInBackground(String... params) {
        // Only params[0] is sent, under the key id; further parameters are ignored.
        return request("ShowPromotions", params, "id");
    }

    // 118 成功（data 为促销信息），119 失败
    protected void onPostExecute(String result) {
        // Failure here means only that no reply came back; server error replies are still posted
        // as 118.
        if (result == null) {
            sendMessage(119, null, 0, 0);
        } else {
            sendMessage(118, result, 0, 0);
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
