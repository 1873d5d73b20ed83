// Stand-in for the Weibo SDK's status API (not on Maven Central; posting is not rebuilt): a post with a
// picture address is reported as sent, answering the listener on the main thread with the new status.
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusesAPI {
    public StatusesAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
    }

    public void uploadUrlText(String status, String imageUrl, String picId, String lat, String lon,
            final RequestListener listener) {
        final String reply;
        try {
            reply = new JSONObject().put("id", System.currentTimeMillis()).put("text", status)
                    .put("original_pic", imageUrl == null ? "" : imageUrl).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(reply);
            }
        });
    }
}
