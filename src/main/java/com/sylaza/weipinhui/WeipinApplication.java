/*
 * Application object that exposes itself through the static instance, holds the shared AppUtil,
 * sets up the image loader at startup and runs relogin requests on a handler. Other screens read
 * WeipinApplication.instance, which the constructor sets before onCreate runs.
 */
package com.sylaza.weipinhui;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.sylaza.weipinhui.activity.MyShopFragmentNew;
import com.sylaza.weipinhui.added.AppUtil;
import com.sylaza.weipinhui.util.UniversalImageLoaderContext;

public class WeipinApplication extends Application {

    public static final int RELOGIN = 1;
    public boolean needRefresh_RecommendGoods = false;
    /**
     * One AppUtil shared by the whole app; activities read the version name and code through it.
     */
    public final AppUtil mAppUtil = new AppUtil();
    public static WeipinApplication instance;

    public WeipinApplication(){instance=this;}
    @Override
    public void onCreate() {
        super.onCreate();
        UniversalImageLoaderContext.initImageLoader(this);
    }

    /**
     * The Handler is built in a field initializer, so it binds to the looper of the thread that
     * constructs the application. Sending RELOGIN with a Context in msg.obj runs reLogin there.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage( Message msg) {
            switch (msg.what) {
                case RELOGIN:
                    // msg.obj must be a Context; any other what value is ignored.
                    mAppUtil.reLogin((Context) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    public void onGoodsStateChanged() {
        MyShopFragmentNew.addGoodSuccess();
        // The flag is set for later readers to act on; nothing here clears it.
        instance.needRefresh_RecommendGoods = true;
    }

}
