/*
 * Uploads the given image bytes to UploadImage on a worker thread and posts the outcome to the
 * handler.
 */
package com.sylaza.weipinhui.thread;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;

/**
 * @name UploadImageThread Upload Image Task.
 */
public class UploadImageThread extends PublicThread {

    private byte[] imgstream;

    static {
        fixHelper.fixfunc(new int[]{3076, 3077});
    }

    public UploadImageThread(Handler handler, byte[] imgstream, Context context) {
        this.mHandler = handler;
        // Keeps the caller's array, not a copy, so changing it before run sends it alters what is
        // uploaded.
        this.imgstream = imgstream;
        this.mContext = context;
    }

    /** 上传图片：17 返回应答（data.filename 为图片地址），0 网络失败 */
    @Override
    public void run() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("imgstream", imgstream);
        String result = HttpUtil.getHttpObject("UploadImage", map, mContext);
        sendMessage(result == null ? 0 : 17, result, 0, 0);
    }
}
