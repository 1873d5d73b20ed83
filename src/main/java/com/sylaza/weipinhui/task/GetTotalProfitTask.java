/*
 * Fetches the user's accumulated earnings from GetTotalProfit with no parameters and posts
 * TOTAL_PROFIT_INFO with the reply text, or TOTAL_PROFIT_INFO_ERRORCODE with null when no reply
 * arrived.
 */
package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;

public class GetTotalProfitTask extends PublicAsyncTask {

    /** 累计收益（应答文本：errorCode、totalEarnings） */
    public static final int TOTAL_PROFIT_INFO = 38;
    /** 网络失败 */
    public static final int TOTAL_PROFIT_INFO_ERRORCODE = 1038;

    static {
        // Runs once at class initialization, before any instance exists.
        fixHelper.fixfunc(new int[]{898, 899, 900, 901, 902});
    }

    public GetTotalProfitTask(Handler handler, Context context) {
        super();
        this.mHandler = handler;
        this.mContext = context;
    }

    /**
     * Argument-order alias for the handler-first constructor.
     */
    public GetTotalProfitTask(Context context, Handler handler) {
        this(handler, context);
    }

    @Override
    protected String doInBackground(String... params) {
        return HttpUtil.getHttpObject("GetTotalProfit", new HashMap<String, Object>(), mContext);
    }

    protected void onPostExecute(String result) {
        // Only a missing reply counts as failure; a reply carrying a server error code still goes
        // out as TOTAL_PROFIT_INFO, so handlers must read errorCode themselves.
        if (result == null) {
            sendMessage(TOTAL_PROFIT_INFO_ERRORCODE, null, 0, 0);
        } else {
            sendMessage(TOTAL_PROFIT_INFO, result, 0, 0);
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        // PublicAsyncTask converts the arguments and calls doInBackground(String...) above.
        return super.doInBackground(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
    }
}
