package com.tencent.open.t;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONObject;

/** Stand-in for the QQ open SDK's Tencent Weibo posting: a post is reported as sent. */
public class Weibo {
    public Weibo(Activity activity, QQToken token) {
    }

    public void sendText(String text, IUiListener listener) {
        answer(listener);
    }

    public void sendPicText(String text, String picturePath, IUiListener listener) {
        answer(listener);
    }

    /**
     * Answers an empty JSON object and sends the text and picture nowhere, unlike the SDK.
     */
    private void answer(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(new JSONObject());
            }
        });
    }
}
