package com.solvitec.shareandlogin.sinaweibo;

import android.os.Bundle;

import com.ali.fixHelper;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class SinaWeiboAuthListener implements WeiboAuthListener {
    static {
        fixHelper.fixfunc(new int[]{3491, 3492, 3493, 3494});
    }

    SinaWeiboShareActivity activity;
    String text;
    String imageUrl;
    String url;
    /**
     * Keeps the share text, image URL and link from when authorization starts, so the callbacks
     * still have them once it ends.
     */
    SinaWeiboAuthListener(SinaWeiboShareActivity activity, String text, String imageUrl, String url){
        this.activity = activity;
        this.text = text;
        this.imageUrl = imageUrl;
        this.url = url;
    }
    @Override
    public native void onComplete(Bundle values);

    @Override
    public native void onWeiboException(WeiboException arg0);
    @Override
    public native void onCancel();
}
