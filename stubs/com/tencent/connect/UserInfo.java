package com.tencent.connect;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the QQ open SDK's user-info call: the fixed test account's nickname, avatar and gender. */
public class UserInfo {
    public UserInfo(Activity activity, QQToken token) {
    }

    public void getUserInfo(final IUiListener listener) {
        final JSONObject info = new JSONObject();
        try {
            info.put("ret", 0);
            info.put("nickname", "QQ测试用户");
            info.put("gender", "男");
            // Empty in this stub, while the real call returns the signed-in user's avatar address.
            info.put("figureurl_qq_2", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(info);
            }
        });
    }
}
