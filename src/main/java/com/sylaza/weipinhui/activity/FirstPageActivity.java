/*
 * Launch screen. onCreate prepares a guide ViewPager over four local drawables, backed by a
 * size-limited bitmap cache, creates the SD-card cache directory, and registers for XG push. It
 * then either shows the mobile-data warning or calls init directly. init shows the splash image
 * and posts FirstPageSplashRunnable, which messages handler after SPLASH_DELAY. Tapping the last
 * guide page records KEY_GUIDE_SHOWN and opens MainActivity or AllLoginActivity depending on the
 * saved access token. HandlerExtension receives the push registration result and submits the
 * device token when registration succeeds. The static accessors give the separately defined
 * listener, runnable and handler classes access to private state.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.cache.memory.impl.FIFOLimitedMemoryCache;
import com.sylaza.weipinhui.added.requesttask.SubmitDeviceTokenAsyncTask;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.added.NetworkUtil;
import com.sylaza.weipinhui.added.SDCardUtils;
import com.sylaza.weipinhui.added.SharedPreferencesUtil;
import com.sylaza.weipinhui.util.SharedPreferencesHelper;
import com.sylaza.weipinhui.util.WeidianAlertDialog;
import com.tencent.android.tpush.XGPushManager;

import java.lang.ref.WeakReference;

@SuppressLint("NewApi")
public class FirstPageActivity extends BaseActivity implements View.OnClickListener {

    private View startImgView;
    private ViewPager guidePages;
    private FIFOLimitedMemoryCache mMemoryCache;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * The array order sets the order of the guide pages, and onClick treats index length-1 as the
     * last page.
     */
    private int[] drawables;
    /**
     * These are the message codes HandlerExtension switches on; any other code is ignored.
     */
    static final int REGISTER_SUCCESS = 0;
    static final int REGISTER_FAIL = 1;
    /** 引导页已看过 */
    static final String KEY_GUIDE_SHOWN = "first_page_guide_shown";
    /** 移动网络流量提示"不再提醒" */
    static final String KEY_NO_DATA_CHARGE_REMIND = "first_page_no_data_charge_remind";
    /** 启动图停留时间 */
    private static final long SPLASH_DELAY = 2000;
    /**
     * Both handlers are cleared in onDestroy so that no delayed work runs after the activity is
     * gone.
     */
    private Handler mHandler;
    @SuppressLint("HandlerLeak")
    private Handler handler;

    static {
        fixHelper.fixfunc(new int[]{2141, 2142, 2143, 2144, 2145, 2146, 2147, 2148, 2149, 2150});
    }

    // Accessors used by the separately compiled helper classes
    static Handler getPushHandler(FirstPageActivity activity) {
        return activity.mHandler;
    }

    static Handler getHandler(FirstPageActivity activity) {
        return activity.handler;
    }

    static SharedPreferencesHelper getSharedPreferencesHelper(FirstPageActivity activity) {
        return activity.sharedPreferencesHelper;
    }

    static FIFOLimitedMemoryCache getMemoryCache(FirstPageActivity activity) {
        return activity.mMemoryCache;
    }

    static FIFOLimitedMemoryCache setMemoryCache(FirstPageActivity activity, FIFOLimitedMemoryCache value) {
        activity.mMemoryCache = value;
        return value;
    }

    static ViewPager getGuidePages(FirstPageActivity activity) {
        return activity.guidePages;
    }

    static View getStartImageView(FirstPageActivity activity) {
        return activity.startImgView;
    }

    static void startMainOrLogin(FirstPageActivity activity) {
        activity.startMainOrLogin();
    }

    static void init(FirstPageActivity activity) {
        activity.init();
    }

    static void startLoginActivity(FirstPageActivity activity) {
        activity.startLoginActivity();
    }

    static int[] getDrawables(FirstPageActivity activity) {
        return activity.drawables;
    }

    private void init() {
        // 启动图停留片刻后，首次进入显示引导页，否则进入主界面或登录
        startImgView.setVisibility(View.VISIBLE);
        // The runnable holds a strong reference to the activity; onDestroy clears handler so that
        // it does not fire after destruction.
        handler.postDelayed(new FirstPageSplashRunnable(this), SPLASH_DELAY);
    }

    private void showDataChargeDialog() {
        WeidianAlertDialog mDialog = new WeidianAlertDialog(this);
        // The dialog cannot be cancelled, so the user has to choose: continue, which calls init,
        // or exit, which finishes.
        mDialog.setCancelable(false);
        mDialog.setTitle("");
        mDialog.setContentStr(getString(R.string.common_remind_info));
        mDialog.setRemindVisibility(View.VISIBLE);
        mDialog.setPositiveBtnListener(new FirstPageMobileDataContinueListener(this, mDialog));
        mDialog.setNegativeBtnListener(new FirstPageMobileDataExitListener(this, mDialog));
        mDialog.show();
    }

    private void createFileDir() {
        // 创建应用在SD卡上的缓存目录
        new SDCardUtils().getFileCacheDir();
    }

    /**
     * if islogin,start MainActivity else start LoginActivity
     */
    private void startMainOrLogin() {
        // Only the presence of a token is checked; any non-empty value goes to MainActivity, and a
        // missing or empty one goes to login.
        String accessToken = new SharedPreferencesUtil(this).getString("access_token", "");
        if (!TextUtils.isEmpty(accessToken)) {
            startMainActivity();
        } else {
            startLoginActivity();
        }
    }

    private void startMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing here keeps back navigation from returning to the launch screen.
        finish();
    }

    private void startLoginActivity() {
        startActivity(new Intent(this, AllLoginActivity.class));
        finish();
    }

    @SuppressWarnings("incomplete-switch")
    @Override
    public void onClick(View v) {
        // 点击引导页最后一页进入
        if (drawables != null && v.getTag() instanceof Integer && (Integer) v.getTag() == drawables.length - 1) {
            sharedPreferencesHelper.putBooleanValue(KEY_GUIDE_SHOWN, true);
            startMainOrLogin();
        }
    }

    /**
     * 本地图片加载类
     */
    private class ViewPagerAdapter extends PagerAdapter {

        static {
            fixHelper.fixfunc(new int[]{3212, 3213, 3214, 3215, 3216, 3217, 3218, 3219, 3220, 3221, 3222, 3223, 3224, 3225});
        }

        ViewPagerAdapter() {
            // The screen size is read once and used as the target size for every page decode.
            dm = getResources().getDisplayMetrics();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return drawables == null ? 0 : drawables.length;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewGroup) container).removeView((View) object);
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ImageView imageView = new ImageView(FirstPageActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Cache keys are page positions turned into strings, so each page is decoded at most
            // once while its entry remains cached.
            Bitmap bitmap = getBitmapFromMemCache(position);
            if (bitmap == null) {
                bitmap = decodeSampledBitmapFromResource(getResources(), drawables[position], dm.widthPixels, dm.heightPixels);
                addBitmapToMemoryCache(position, bitmap);
            }
            imageView.setImageBitmap(bitmap);
            // The position tag is what onClick compares with the last index.
            imageView.setTag(position);
            imageView.setOnClickListener(FirstPageActivity.this);
            ((ViewGroup) container).addView(imageView);
            return imageView;
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void finishUpdate(View container) {
        }

        public Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // This is a two-pass decode: the first pass reads only the dimensions into options,
            // and the second decodes pixels at the chosen sample size.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(res, resId, options);
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeResource(res, resId, options);
        }

        public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
            final int height = options.outHeight;
            final int width = options.outWidth;
            int inSampleSize = 1;
            if (height > reqHeight || width > reqWidth) {
                final int halfHeight = height / 2;
                final int halfWidth = width / 2;
                // The sample size doubles while both halved sides stay above the target. For
                // example, a 2400×4000 image for a 720×1280 screen has halves 1200×2000; size 1
                // passes, so it becomes 2, then 1000 is not above 1280 and it stops at 2, giving
                // 1200×2000.
                while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                    inSampleSize *= 2;
                }
            }
            return inSampleSize;
        }

        @Override
        public Parcelable saveState() {
            // The adapter keeps no state of its own, so there is nothing to save or restore.
            return null;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        private DisplayMetrics dm;


        public void addBitmapToMemoryCache(Integer key, Bitmap bitmap) {
            // A bitmap already cached under the key is left in place, and a null decode result is
            // never stored.
            if (bitmap != null && getBitmapFromMemCache(key) == null) {
                mMemoryCache.put(String.valueOf(key), bitmap);
            }
        }

        public Bitmap getBitmapFromMemCache(Integer key) {
            return mMemoryCache.get(String.valueOf(key));
        }

        public Bitmap removeBitmapFromMemCache(Integer key) {
            return mMemoryCache.remove(String.valueOf(key));
        }
    }

    /***************************************************************************************************************************************************************************************************************************************
     *                                                        加载图片类结束
     ***************************************************************************************************************************************************************************************************************************************/


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        startImgView = findViewById(R.id.start_img);
        guidePages = (ViewPager) findViewById(R.id.guidePages);
        sharedPreferencesHelper = new SharedPreferencesHelper(this, SharedPreferencesHelper.DEFAULT_NAME);
        mHandler = new HandlerExtension(this);
        handler = new FirstPageHandler(this);
        // 引导页图片缓存：可用内存的八分之一，最多16M
        mMemoryCache = new FIFOLimitedMemoryCache((int) Math.min(Runtime.getRuntime().maxMemory() / 8, 16 * 1024 * 1024));
        drawables = new int[]{R.drawable.bg_yd_a, R.drawable.bg_yd_b, R.drawable.bg_yd_c, R.drawable.bg_yd_d};
        guidePages.setAdapter(new ViewPagerAdapter());
        createFileDir();
        // 注册信鸽推送
        XGPushManager.registerPush(getApplicationContext(), new FirstPagePushRegisterCallback(this));
        // Putting the constant first makes a null network type compare false, which leads to init.
        if ("mobile".equals(NetworkUtil.getCurrentNetType(this))
                && !sharedPreferencesHelper.getBooleanValue(KEY_NO_DATA_CHARGE_REMIND)) {
            showDataChargeDialog();
        } else {
            init();
        }
    }

     @Override
     protected void onDestroy() {
         // Passing null removes every pending callback and message, including the splash runnable.
         handler.removeCallbacksAndMessages(null);
         mHandler.removeCallbacksAndMessages(null);
         // Clearing the cache drops its references to the guide-page bitmaps.
         mMemoryCache.clear();
         super.onDestroy();
     }

    private static class HandlerExtension extends Handler {
        HandlerExtension(Activity activity) {
            // A weak reference lets the activity be collected while a message is still queued;
            // when it has been collected, no token is submitted.
            mActivity = new WeakReference<Activity>(activity);
        }

        WeakReference<Activity> mActivity;

        @Override
        public void handleMessage(Message msg) {
            // 信鸽注册结果：成功时 obj 为设备token
            switch (msg.what) {
                case REGISTER_SUCCESS:
                    Log.d("FirstPageActivity", "push register success, token: " + msg.obj);
                    if (mActivity.get() != null) {
                        // The token in msg.obj is passed as a string to
                        // SubmitDeviceTokenAsyncTask, which runs in the background.
                        new SubmitDeviceTokenAsyncTask(mActivity.get(), null).execute(String.valueOf(msg.obj));
                    }
                    break;
                case REGISTER_FAIL:
                    Log.d("FirstPageActivity", "push register fail: " + msg.obj);
                    break;
            }
        }

        static {
            fixHelper.fixfunc(new int[]{2590, 2591});
        }
    }
}
