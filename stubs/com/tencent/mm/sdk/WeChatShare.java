// Stand-in for the WeChat app's share to friends or moments (beside WeChatAuth; share is not rebuilt):
// a web page sent is reported as shared, the answer coming back on the main thread as WeChatAuth's do.
package com.tencent.mm.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class WeChatShare {
    public static final int SCENE_SESSION = 0;
    public static final int SCENE_TIMELINE = 1;
    /** The text the last share sent. */
    public static String sentText;

    public static void sendWebPage(Context context, String appId, String title, String description, String url,
            int scene, final WeChatAuth.Callback callback) {
        sentText = description;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResp(WeChatAuth.ERR_OK, null);
            }
        });
    }
}
