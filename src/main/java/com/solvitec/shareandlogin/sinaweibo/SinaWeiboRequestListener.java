/*
 * Reports the result of a status post made by SinaWeiboContext.uploadUrlText and then closes the
 * share activity. Both callbacks show a toast and finish the activity, so the activity ends
 * whichever way the request concludes.
 */
package com.solvitec.shareandlogin.sinaweibo;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.ali.fixHelper;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.solvitec.shareandlogin.R;

class SinaWeiboRequestListener implements RequestListener {
    static {
        fixHelper.fixfunc(new int[]{3861, 3862, 3863});
    }

    SinaWeiboContext sinaWeiboContext;
    Activity activity;
    SinaWeiboRequestListener(SinaWeiboContext sinaWeiboContext, Activity activity){
        this.sinaWeiboContext = sinaWeiboContext;
        this.activity = activity;
    }
    /**
     * 发微博的结果：提示后关闭分享页
     */
    @Override
    public void onComplete(String response) {
        // Any non-empty response body counts as success; an empty or null body is reported as a
        // failed share.
        if (!TextUtils.isEmpty(response)) {
            Toast.makeText(activity, R.string.sina_weibo_toast_share_success, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, R.string.sina_weibo_toast_share_failed, Toast.LENGTH_SHORT).show();
        }
        activity.finish();
    }

    @Override
    public void onWeiboException(WeiboException e) {
        // Errors show the failure text followed by the exception message, in a long toast.
        Toast.makeText(activity, activity.getString(R.string.sina_weibo_toast_share_failed) + " " + e.getMessage(),
                Toast.LENGTH_LONG).show();
        activity.finish();
    }
}
