package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener tied to one activity through its activity field.
 */
class FloatOverlayerUpScrollClickListener implements View.OnClickListener {
    FloatOverlayerActivity activity;
    
    FloatOverlayerUpScrollClickListener(FloatOverlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * 回到顶部
     */
    @Override
    public void onClick(View v) {
        activity.onUpScrollViewClick();
    }

    static {
        fixHelper.fixfunc(new int[]{4635, 4636});
    }
}
