package com.sylaza.weipinhui.activity;

import android.view.MotionEvent;
import android.view.View;

import com.ali.fixHelper;

/**
 * Touch listener for one overlay view. Its position and timing fields persist between events, so
 * each gesture reuses them.
 */
class FloatOverlayerActivity$4 implements View.OnTouchListener {
    
    int MOVE_DISTANCE;
    
    long moveStartTime;
    
    long MOVE_TIME;
    
    float[] temp = { 0, 0 };// 用于获取当前低下位置xy坐标

    FloatOverlayerActivity this$0;

    FloatOverlayerActivity$4(FloatOverlayerActivity activity) {
        this$0 = activity;
    }

    @Override
    public native boolean onTouch(View v, MotionEvent event);

    static {
        fixHelper.fixfunc(new int[]{4731, 4732});
    }
}
