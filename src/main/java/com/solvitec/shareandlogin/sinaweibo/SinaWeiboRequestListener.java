package com.solvitec.shareandlogin.sinaweibo;

import android.app.Activity;

import com.ali.fixHelper;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

class SinaWeiboRequestListener implements RequestListener {
    static {
        fixHelper.fixfunc(new int[]{3861, 3862, 3863});
    }

    /**
     * Both references are kept as passed in, so the activity stays reachable for as long as this
     * listener is held.
     */
    SinaWeiboContext sinaWeiboContext;
    Activity activity;
    SinaWeiboRequestListener(SinaWeiboContext sinaWeiboContext, Activity activity){
        this.sinaWeiboContext = sinaWeiboContext;
        this.activity = activity;
    }
    @Override
    public native void onComplete(String response) ;

    @Override
    public native void onWeiboException(WeiboException e);
}
