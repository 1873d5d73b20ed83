package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.cache.memory.impl.FIFOLimitedMemoryCache;
import com.sylaza.weipinhui.util.SharedPreferencesHelper;

import java.lang.ref.WeakReference;

/**
 * NewApi is suppressed for the whole class, so calls above the minimum API level are not flagged
 * anywhere here.
 */
@SuppressLint("NewApi")
public class FirstPageActivity extends BaseActivity implements View.OnClickListener {

    private View startImgView;
    private ViewPager guidePages;
    /**
     * FIFO-limited cache. Once its size limit is passed, the earliest added bitmaps are evicted
     * first, so a later lookup can miss.
     */
    private FIFOLimitedMemoryCache mMemoryCache;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private int[] drawables;
    /**
     * Keep these two codes different so a receiver can tell success from failure.
     */
    private static final int REGISTER_SUCCESS = 0;
    private static final int REGISTER_FAIL = 1;
    private Handler mHandler;
    /**
     * Non-static, unlike HandlerExtension. Queued messages keep the activity reachable.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler;

    static {
        fixHelper.fixfunc(new int[]{2141, 2142, 2143, 2144, 2145, 2146, 2147, 2148, 2149, 2150});
    }

    // Accessors used by the separately compiled helper classes
    static Handler access$000(FirstPageActivity activity) {
        return activity.mHandler;
    }

    static Handler access$100(FirstPageActivity activity) {
        return activity.handler;
    }

    static SharedPreferencesHelper access$200(FirstPageActivity activity) {
        return activity.sharedPreferencesHelper;
    }

    static FIFOLimitedMemoryCache access$300(FirstPageActivity activity) {
        return activity.mMemoryCache;
    }

    /**
     * Lets a helper swap in a new cache and returns the value assigned.
     */
    static FIFOLimitedMemoryCache access$302(FirstPageActivity activity, FIFOLimitedMemoryCache value) {
        activity.mMemoryCache = value;
        return value;
    }

    static ViewPager access$400(FirstPageActivity activity) {
        return activity.guidePages;
    }

    static View access$500(FirstPageActivity activity) {
        return activity.startImgView;
    }

    static void access$600(FirstPageActivity activity) {
        activity.startMainOrLogin();
    }

    /**
     * These accessors let helpers call the private init and startLoginActivity.
     */
    static void access$700(FirstPageActivity activity) {
        activity.init();
    }

    static void access$800(FirstPageActivity activity) {
        activity.startLoginActivity();
    }

    static int[] access$900(FirstPageActivity activity) {
        return activity.drawables;
    }

    private native void init();

    private native void showDataChargeDialog();

    private native void createFileDir();

    /**
     * if islogin,start MainActivity else start LoginActivity
     */
    private native void startMainOrLogin();

    private native void startMainActivity();

    private native void startLoginActivity();

    @SuppressWarnings("incomplete-switch")
    @Override
    public native void onClick(View v);

    /**
     * 本地图片加载类
     */
    private class ViewPagerAdapter extends PagerAdapter {

        static {
            // Runs once when the adapter class is loaded, before any page is created.
            fixHelper.fixfunc(new int[]{3212, 3213, 3214, 3215, 3216, 3217, 3218, 3219, 3220, 3221, 3222, 3223, 3224, 3225});
        }

        @Override
        public native boolean isViewFromObject(View view, Object object);

        @Override
        public native int getCount();

        @Override
        public native void destroyItem(View container, int position, Object object);

        @Override
        public native Object instantiateItem(View container, int position);

        @Override
        public native void startUpdate(View container);

        @Override
        public native void finishUpdate(View container);

        public native Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight);

        /**
         * inSampleSize scales both sides down by the chosen factor. For example, 2 turns a
         * 1080x1920 resource into 540x960, a quarter of the pixels.
         */
        public native int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight);

        @Override
        public native Parcelable saveState();

        @Override
        public native void restoreState(Parcelable state, ClassLoader loader);

        private DisplayMetrics dm;


        public native void addBitmapToMemoryCache(Integer key, Bitmap bitmap);

        /**
         * Can return null when the FIFO cache has already evicted the entry. The bitmap must then
         * be decoded again.
         */
        public native Bitmap getBitmapFromMemCache(Integer key);

        public native Bitmap removeBitmapFromMemCache(Integer key);
    }

    /***************************************************************************************************************************************************************************************************************************************
     *                                                        加载图片类结束
     ***************************************************************************************************************************************************************************************************************************************/


    @Override
    protected native void onCreate(Bundle savedInstanceState);

     @Override
     protected native void onDestroy();

    /**
     * Static, so it holds no implicit activity reference. mActivity is a WeakReference and does
     * not stop the activity from being collected.
     */
    private static class HandlerExtension extends Handler {
        HandlerExtension(Activity activity) {
        }

        WeakReference<Activity> mActivity;

        @Override
        public native void handleMessage(Message msg);

        static {
            fixHelper.fixfunc(new int[]{2590, 2591});
        }
    }
}
