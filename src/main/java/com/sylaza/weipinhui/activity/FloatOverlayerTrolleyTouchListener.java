/*
 * Lets the user drag the floating cart and tap it. ACTION_DOWN records the raw start point and
 * time, each ACTION_MOVE recentres the overlay under the finger, and ACTION_UP opens the cart
 * screen only if the finger stayed under 10 pixels from the start on both axes and lifted in under
 * 300 ms.
 */
package com.sylaza.weipinhui.activity;

import android.view.MotionEvent;
import android.view.View;

import com.ali.fixHelper;

import android.content.Intent;

/**
 * Touch listener for one overlay view. Its position and timing fields persist between events, so
 * each gesture reuses them.
 */
class FloatOverlayerTrolleyTouchListener implements View.OnTouchListener {
    
    int MOVE_DISTANCE;
    
    long moveStartTime;
    
    long MOVE_TIME;
    
    float[] temp = { 0, 0 };// 用于获取当前低下位置xy坐标

    FloatOverlayerActivity activity;

    FloatOverlayerTrolleyTouchListener(FloatOverlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * 拖动购物车浮层；按下后很快松开且几乎没动算点击，打开购物车
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Both thresholds are reassigned on every event, so a value set elsewhere lasts only until
        // the next touch.
        MOVE_DISTANCE = 10;
        MOVE_TIME = 300;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                temp[0] = event.getRawX();
                temp[1] = event.getRawY();
                moveStartTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                // Subtracting half the view size centres the view on the finger, e.g. a view 100
                // wide at rawX 300 is placed at x 250.
                FloatOverlayerActivity.refreshTrolleyOverlays(activity, (int) event.getRawX() - v.getWidth() / 2,
                        (int) event.getRawY() - v.getHeight() / 2);
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getRawX() - temp[0]) < MOVE_DISTANCE && Math.abs(event.getRawY() - temp[1]) < MOVE_DISTANCE
                        && System.currentTimeMillis() - moveStartTime < MOVE_TIME) {
                    activity.startActivity(new Intent(activity, ShopCatrActivity.class));
                }
                break;
        }
        return true;
    }

    static {
        fixHelper.fixfunc(new int[]{4731, 4732});
    }
}
