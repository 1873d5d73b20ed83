/*
 * Adds the given products by calling AddProducts on a worker thread and reports 34 only when the
 * reply's code is CODE_200. Otherwise it reports AddProducts_Fail with the reply text or null. The
 * reply is also kept in jsonResult.
 */
package com.sylaza.weipinhui.thread;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.added.CommonRequestCode;
import com.sylaza.weipinhui.added.WeiPinSOAPCommon;
import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;

public class AddProductsThread extends PublicThread {

    public static final int AddProducts_Fail = 2007;
    private String productIds;
    /**
     * Written by run on the worker thread.
     */
    private String jsonResult;

    static {
        fixHelper.fixfunc(new int[]{1451, 1452, 1453, 1454});
    }

    public AddProductsThread(Handler handler, String productIds, Context context) {
        this.mHandler = handler;
        this.productIds = productIds;
        this.mContext = context;
    }

    public native String getProductIds();

    public native String getResult();

    /**
     * Runs on the new thread after start(), but calling run() directly runs it on the caller's
     * thread. 成功 34，失败 AddProducts_Fail（网络失败时 obj 为 null）
     */
    @Override
    public void run() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("productIds", productIds);
        jsonResult = HttpUtil.getHttpObject("AddProducts", map, mContext);
        // The null check keeps a missing reply from being parsed; a reply with any code besides
        // CODE_200 still carries its text into AddProducts_Fail.
        if (jsonResult != null && WeiPinSOAPCommon.getCodeByResult(jsonResult) == CommonRequestCode.CODE_200) {
            sendMessage(34, jsonResult, 0, 0);
        } else {
            sendMessage(AddProducts_Fail, jsonResult, 0, 0);
        }
    }
}
