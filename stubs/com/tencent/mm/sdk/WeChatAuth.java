// Stand-in for the WeChat app's sign-in (sign-in services are not rebuilt, and the code names no WeChat SDK class):
// one fixed test account authorises at once, and its authorisation code comes back on the main thread.
package com.tencent.mm.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class WeChatAuth {
    /** The code every sign-in of the test account answers (the server stand-in exchanges it for a token). */
    public static final String TEST_CODE = "wechat-test-code";
    public static final int ERR_OK = 0;
    public static final int ERR_USER_CANCEL = -2;
    public static final int ERR_AUTH_DENIED = -4;

    public interface Callback {
        void onResp(int errCode, String code);
    }

    public static void sendAuth(Context context, String appId, String scope, final Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResp(ERR_OK, TEST_CODE);
            }
        });
    }
}
