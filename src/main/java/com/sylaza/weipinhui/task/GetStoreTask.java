/*
 * Fetches the current store's information from the GetStore endpoint in the background and routes
 * the reply by its result code. Codes 200 and 202 go out as STORE_INFO and anything else as
 * STORE_INFO_ERRORCODE; either way the raw reply text, or null, is the message object.
 */
package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.added.CommonRequestCode;
import com.sylaza.weipinhui.added.WeiPinSOAPCommon;
import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;

public class GetStoreTask extends PublicAsyncTask {

    /** 店铺信息（应答文本，含 202 未开店） */
    public static final int STORE_INFO = 15;
    /** 获取失败（网络失败时 obj 为 null） */
    public static final int STORE_INFO_ERRORCODE = 1015;

    static {
        // Runs once at class initialization, before any instance exists.
        fixHelper.fixfunc(new int[]{288, 289, 290, 291, 292});
    }

    public GetStoreTask(Handler handler, Context context) {
        super();
        this.mHandler = handler;
        this.mContext = context;
    }

    /**
     * Same as the other constructor with the arguments swapped, so callers can pass context and
     * handler in either order.
     */
    public GetStoreTask(Context context, Handler handler) {
        this(handler, context);
    }

    @Override
    protected String doInBackground(String... params) {
        return HttpUtil.getHttpObject("GetStore", new HashMap<String, Object>(), mContext);
    }

    protected void onPostExecute(String result) {
        // A null reply is not parsed; it is given code 0 instead.
        int code = result == null ? 0 : WeiPinSOAPCommon.getCodeByResult(result);
        if (code == CommonRequestCode.CODE_200 || code == CommonRequestCode.CODE_202) {
            sendMessage(STORE_INFO, result, 0, 0);
        } else {
            sendMessage(STORE_INFO_ERRORCODE, result, 0, 0);
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        // PublicAsyncTask converts the arguments and calls back into doInBackground(String...)
        // above.
        return super.doInBackground(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
    }
}
