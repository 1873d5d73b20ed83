/*
 * Creates a store from logo bytes, a microSign value and a store name by sending them to
 * createStore on a worker thread and posting the outcome to the handler.
 */
package com.sylaza.weipinhui.thread;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;

public class createStoreThread extends PublicThread {

    private byte[] storeLogo;
    private String microSign;
    private String storename;

    static {
        fixHelper.fixfunc(new int[]{3621, 3622});
    }

    public createStoreThread(Handler handler, byte[] storeLogo, String microSign, String storename,
            Context context) {
        this.mHandler = handler;
        // The logo array is kept by reference, so the caller must not change it until run has sent
        // it.
        this.storeLogo = storeLogo;
        this.microSign = microSign;
        this.storename = storename;
        this.mContext = context;
    }

    @Override
    public void run() {
        // 创建店铺：19 带应答（code、message），网络失败 0
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("storeLogo", storeLogo);
        map.put("microSign", microSign);
        map.put("storename", storename);
        String result = HttpUtil.getHttpObject("createStore", map, mContext);
        sendMessage(result == null ? 0 : 19, result, 0, 0);
    }
}
