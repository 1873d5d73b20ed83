/*
 * Receives the result of the Weibo authorization started by SinaWeiboShareActivity and decides the
 * next step. A valid token sends the post text and image address back to the activity's
 * shareToSinaWeibo, which posts through SinaWeiboContext. Every other outcome shows a toast and
 * finishes the activity, so the share screen does not stay open after a failed, errored or
 * cancelled authorization.
 */
package com.solvitec.shareandlogin.sinaweibo;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.ali.fixHelper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.solvitec.shareandlogin.R;

class SinaWeiboAuthListener implements WeiboAuthListener {
    static {
        fixHelper.fixfunc(new int[]{3491, 3492, 3493, 3494});
    }

    /**
     * The share screen that started authorization; it receives the post on success and is finished
     * on failure.
     */
    SinaWeiboShareActivity activity;
    String text;
    String imageUrl;
    String url;
    SinaWeiboAuthListener(SinaWeiboShareActivity activity, String text, String imageUrl, String url){
        this.activity = activity;
        this.text = text;
        this.imageUrl = imageUrl;
        this.url = url;
    }
    /**
     * 授权成功就发微博（文案后接链接，图片用 imageUrl）；否则提示并关闭分享页
     */
    @Override
    public void onComplete(Bundle values) {
        Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(values);
        if (accessToken.isSessionValid()) {
            // The link is appended after a space only when it is non-empty: text "Hi" with url "u"
            // posts "Hi u", and an empty or null url posts "Hi" alone.
            activity.shareToSinaWeibo(accessToken.getToken(), TextUtils.isEmpty(url) ? text : text + " " + url, imageUrl);
        } else {
            // 应用签名或包名不对时，values 里带有 code
            String code = values.getString("code");
            String message = activity.getString(R.string.weibosdk_toast_auth_failed);
            if (!TextUtils.isEmpty(code)) {
                // A non-empty code is added after a space so the toast shows why authorization
                // failed.
                message = message + " " + code;
            }
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            activity.finish();
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        // The exception message follows the localized prefix, in a long toast.
        Toast.makeText(activity, activity.getString(R.string.weibosdk_toast_auth_exception) + " " + e.getMessage(),
                Toast.LENGTH_LONG).show();
        activity.finish();
    }

    @Override
    public void onCancel() {
        Toast.makeText(activity, R.string.weibosdk_toast_auth_canceled, Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
