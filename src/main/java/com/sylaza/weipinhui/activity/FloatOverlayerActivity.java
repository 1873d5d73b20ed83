/*
 * Base activity that floats two application windows over its content through WindowManager: a cart
 * button near the bottom right that shows the cart count, and a back-to-top button above it.
 * Subclasses turn them on with setIsTrolleyViewAble and setIsUpScrollViewAble. The cart window is
 * added only while the window has focus, either on the focus change or from the setter. The
 * back-to-top window appears when onScroll reports that the list has passed MAX_LIST_LINE. The
 * added flags pair each addView with one removeView, and onDestroy removes both windows. Cart
 * position updates arrive through refreshTrolleyOverlays.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.added.requesttask.GetCartAmountTask;

public abstract class FloatOverlayerActivity extends BaseActivity {
    
    /**
     * By default this returns the flag set through setIsUpScrollViewAble; subclasses may override
     * it.
     */
    protected boolean isUpScrollViewAble() {
        return isUpScrollViewAble;
    }

    /**
     * Default action for the back-to-top button: jump to row 0 without animation.
     */
    protected void doUpScrollViewAction(ListView listView) {
        listView.setSelection(0);
    }

    protected void onUpScrollViewClick() {
    }
    
    private static final String TAG = "ScrollTest";
    /**
     * onScroll shows the back-to-top button only when firstVisibleItem is above 9, that is, once
     * row index 10 or later is at the top.
     */
    private static final int MAX_LIST_LINE = 9;
    
    private int mTrolleyPositionX, mTtrolleyPositionY;
    /**
     * This is static, so every instance shares the value last read on a focus gain; it is 0 until
     * then.
     */
    private static int mStatusBarHeight;
    
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mTrolleyViewLayoutParams, mUpScrollViewLayoutParams;
    
    private boolean isUpScrollViewAble = false;
    private boolean isUpScrollViewAdded, isTrolleyViewAdded, isTrolleyViewAble;
    
    private View mUpScrollView, mUpScrollCoverView, mUpScrollClickView, mTrolleyView;
    
    private int ATRANSPARENT_MSG_UP;//向上滑动交易成功继续购物的透明度按键的消息值
    private int ATRANSPARENT_MSG_LOW;//向下滑动交易成功继续购物的透明度按键的消息值
    
    private float mLowAlpha = 0.3f;
    
    @SuppressLint("HandlerLeak")
    private Handler mHandler;
    
    static {
        fixHelper.fixfunc(new int[]{3056, 3057, 3058, 3059, 3060, 3061, 3062, 3063, 3064, 3065, 3066, 3067, 3068, 3069, 3070, 3071, 3072, 3073});
    }

    // Accessors used by the separately compiled helper classes
    static View getTrolleyView(FloatOverlayerActivity activity) {
        return activity.mTrolleyView;
    }

    static Handler getHandler(FloatOverlayerActivity activity) {
        return activity.mHandler;
    }

    static WindowManager.LayoutParams getTrolleyViewLayoutParams(FloatOverlayerActivity activity) {
        return activity.mTrolleyViewLayoutParams;
    }

    static void refreshTrolleyOverlays(FloatOverlayerActivity activity, int x, int y) {
        activity.refreshTrolleyOverlays(x, y);
    }

    /**
     * 窗口有了焦点才能加浮层；顺便取状态栏高度
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            Rect frame = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            // The top of the visible display frame is taken as the status bar height.
            mStatusBarHeight = frame.top;
            if (isTrolleyViewAble) {
                showTrolleyOverlays();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        mHandler = new FloatOverlayerHandler(this);
        ATRANSPARENT_MSG_UP = 1;
        ATRANSPARENT_MSG_LOW = 2;
        // Views and params are created in onCreate, before any focus event, so showTrolleyOverlays
        // always has both ready.
        createOverlays();
        initLayoutParams();
    }

    private WindowManager.LayoutParams overlayParams() {
        // FLAG_NOT_FOCUSABLE keeps key input with the activity, and TRANSLUCENT lets the window
        // have transparent pixels.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // With LEFT|TOP gravity, x and y are offsets from the screen's top-left corner.
        params.gravity = Gravity.LEFT | Gravity.TOP;
        return params;
    }

    /**
     * 购物车浮层在右下角，回到顶部浮层在它上面
     */
    private void initLayoutParams() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // For example, density 3 gives size 144; on a 1080×1920 screen the cart sits at x 864, y
        // 1488, and the back-to-top button at y 1272.
        int size = (int) (48 * dm.density);
        mTrolleyPositionX = dm.widthPixels - size * 3 / 2;
        mTtrolleyPositionY = dm.heightPixels - size * 3;
        mTrolleyViewLayoutParams = overlayParams();
        mTrolleyViewLayoutParams.x = mTrolleyPositionX;
        mTrolleyViewLayoutParams.y = mTtrolleyPositionY;
        mUpScrollViewLayoutParams = overlayParams();
        mUpScrollViewLayoutParams.x = mTrolleyPositionX;
        mUpScrollViewLayoutParams.y = mTtrolleyPositionY - size * 3 / 2;
    }

    /**
     * 向上滑动 在listview滑动的过程中
     * 
     * @param view
     * @param firstVisibleItem
     * @param visibleItemCount
     * @param totalItemCount
     */
    protected void onScroll(AbsListView view, final int firstVisibleItem, final int visibleItemCount, int totalItemCount) {
        if (isUpScrollViewAble() && firstVisibleItem > MAX_LIST_LINE) {
            showUpScrollOverlays();
        } else {
            removeUpScrollOverlays();
        }
    }

    /**
     * 浮层刷新
     */
    private void refreshTrolleyOverlays(int x, int y) {
        mTrolleyViewLayoutParams.x = x;
        // The params are updated even when the window is not added, so the next addView uses the
        // new position.
        mTrolleyViewLayoutParams.y = y - mStatusBarHeight;
        if (isTrolleyViewAdded) {
            mWindowManager.updateViewLayout(mTrolleyView, mTrolleyViewLayoutParams);
        }
    }

    private void createOverlays() {
        mUpScrollView = LayoutInflater.from(this).inflate(R.layout.up_scroll_view, null);
        mUpScrollCoverView = mUpScrollView.findViewById(R.id.up_scroll_cover);
        mUpScrollClickView = mUpScrollView.findViewById(R.id.up_scroll_click);
        mUpScrollClickView.setOnClickListener(new FloatOverlayerUpScrollClickListener(this));
        TextView trolley = new TextView(this);
        trolley.setBackgroundResource(R.drawable.icon_shopcar);
        trolley.setGravity(Gravity.CENTER);
        mTrolleyView = trolley;
        mTrolleyView.setOnTouchListener(new FloatOverlayerTrolleyTouchListener(this));
    }

    private void showUpScrollOverlays() {
        if (!isUpScrollViewAdded) {
            mWindowManager.addView(mUpScrollView, mUpScrollViewLayoutParams);
            isUpScrollViewAdded = true;
        }
    }

    private void removeUpScrollOverlays() {
        if (isUpScrollViewAdded) {
            mWindowManager.removeView(mUpScrollView);
            isUpScrollViewAdded = false;
        }
    }

    /**
     * 显示购物车浮层，并取购物车数量
     */
    private void showTrolleyOverlays() {
        if (!isTrolleyViewAdded) {
            mWindowManager.addView(mTrolleyView, mTrolleyViewLayoutParams);
            isTrolleyViewAdded = true;
        }
        ((TextView) mTrolleyView).setText(String.valueOf(GetCartAmountTask.getCartAmount()));
        GetCartAmountTask.requestCartAmount(this, mHandler);
    }

    private void removeTrolleyOverlays() {
        if (isTrolleyViewAdded) {
            mWindowManager.removeView(mTrolleyView);
            isTrolleyViewAdded = false;
        }
    }

    @Override
    protected void onDestroy() {
        removeUpScrollOverlays();
        removeTrolleyOverlays();
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On returning to the screen, the count is refreshed only while the cart window is on
        // screen.
        if (isTrolleyViewAdded) {
            GetCartAmountTask.requestCartAmount(this, mHandler);
        }
    }

    protected void setIsUpScrollViewAble(boolean isUpScrollViewAble) {
        this.isUpScrollViewAble = isUpScrollViewAble;
        if (!isUpScrollViewAble) {
            removeUpScrollOverlays();
        }
    }

    protected void setIsTrolleyViewAble(boolean isTrolleyViewAble) {
        this.isTrolleyViewAble = isTrolleyViewAble;
        if (!isTrolleyViewAble) {
            removeTrolleyOverlays();
        } else if (hasWindowFocus()) {
            showTrolleyOverlays();
        }
    }
}
