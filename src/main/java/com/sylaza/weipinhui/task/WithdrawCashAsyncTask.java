/*
 * Submits a withdrawal request to WithdrawCash in the background and posts 124 with the reply
 * text, or 125 with null when no reply arrived.
 */
package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

import com.sylaza.weipinhui.util.HttpUtil;
import java.util.HashMap;
import com.ali.fixHelper;

/**
 * @name WithdrawCashAsyncTask 提现申请任务
 */
public class WithdrawCashAsyncTask extends PublicAsyncTask {

    static {
        // Runs once at class initialization, ahead of the constructor.
        fixHelper.fixfunc(new int[]{3846, 3847, 3848, 3849, 3850});
    }

    public WithdrawCashAsyncTask(Context context, Handler handler) {
        super();
        this.mContext = context;
        this.mHandler = handler;
    }

    @Override
    protected String doInBackground(String... params) {
        // The execute arguments are not read; the request map is always empty.
        return HttpUtil.getHttpObject("WithdrawCash", new HashMap<String, Object>(), mContext);
    }

    /**
     * A server-side refusal still arrives as 124, leaving its code and message to the handler.
     */
    protected void onPostExecute(String result) {
        // 124 应答（code、message），125 网络失败
        sendMessage(result == null ? 125 : 124, result, 0, 0);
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
