package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ListView;

import com.ali.fixHelper;

/**
 * Abstract base that floats the trolley and up-scroll views over the screen through WindowManager.
 */
public abstract class FloatOverlayerActivity extends BaseActivity {
    
    /**
     * Protected so subclasses can override the up-scroll behaviour.
     */
    protected native boolean isUpScrollViewAble();
    protected native void doUpScrollViewAction(ListView listView);
    protected native void onUpScrollViewClick();
    
    private static final String TAG = "ScrollTest";
    private static final int MAX_LIST_LINE = 9;
    
    private int mTrolleyPositionX, mTtrolleyPositionY;
    /**
     * Static, so it is shared by every instance and holds whichever value was stored last.
     */
    private static int mStatusBarHeight;
    
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mTrolleyViewLayoutParams, mUpScrollViewLayoutParams;
    
    private boolean isUpScrollViewAble = false;
    /**
     * Track the adds: WindowManager throws if a view is added twice or a view that is not attached
     * is removed.
     */
    private boolean isUpScrollViewAdded, isTrolleyViewAdded, isTrolleyViewAble;
    
    private View mUpScrollView, mUpScrollCoverView, mUpScrollClickView, mTrolleyView;
    
    private int ATRANSPARENT_MSG_UP;//向上滑动交易成功继续购物的透明度按键的消息值
    private int ATRANSPARENT_MSG_LOW;//向下滑动交易成功继续购物的透明度按键的消息值
    
    /**
     * Alpha runs from 0 to 1, so 0.3 leaves the view 30 percent opaque.
     */
    private float mLowAlpha = (float) 0.3;
    
    @SuppressLint("HandlerLeak")
    private Handler mHandler;
    
    static {
        fixHelper.fixfunc(new int[]{3056, 3057, 3058, 3059, 3060, 3061, 3062, 3063, 3064, 3065, 3066, 3067, 3068, 3069, 3070, 3071, 3072, 3073});
    }

    // Accessors used by the separately compiled helper classes
    static View access$000(FloatOverlayerActivity activity) {
        return activity.mTrolleyView;
    }

    static Handler access$100(FloatOverlayerActivity activity) {
        return activity.mHandler;
    }

    /**
     * Returns the live params object. Edits show only after WindowManager updates the view layout.
     */
    static WindowManager.LayoutParams access$200(FloatOverlayerActivity activity) {
        return activity.mTrolleyViewLayoutParams;
    }

    /**
     * Lets helpers move the trolley overlay through the private refreshTrolleyOverlays.
     */
    static void access$300(FloatOverlayerActivity activity, int x, int y) {
        activity.refreshTrolleyOverlays(x, y);
    }

    @Override
    public native void onWindowFocusChanged(boolean hasFocus);

    @Override
    protected native void onCreate(Bundle savedInstanceState);



    private native void initLayoutParams();

    /**
     * 向上滑动 在listview滑动的过程中
     * 
     * @param view
     * @param firstVisibleItem
     * @param visibleItemCount
     * @param totalItemCount
     */
    protected native void onScroll(AbsListView view, final int firstVisibleItem, final int visibleItemCount, int totalItemCount);

    /**
     * 浮层刷新
     */
    private native void refreshTrolleyOverlays(int x, int y);

    private native void createOverlays();

    private native void showUpScrollOverlays();

    private native void removeUpScrollOverlays();

    private native void showTrolleyOverlays();

    private native void removeTrolleyOverlays();

    /**
     * Views added through WindowManager outlive the activity. They must be removed by destruction,
     * or the window leaks.
     */
    @Override
    protected native void onDestroy();

    @Override
    protected native void onRestart();

    protected native void setIsUpScrollViewAble(boolean isUpScrollViewAble);

    protected native void setIsTrolleyViewAble(boolean isTrolleyViewAble);
}
