package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener tied to one activity through this$0.
 */
class FloatOverlayerActivity$3 implements View.OnClickListener {
    FloatOverlayerActivity this$0;
    
    FloatOverlayerActivity$3(FloatOverlayerActivity activity) {
        this$0 = activity;
    }

    /**
     * 回到顶部
     */
    @Override
    public void onClick(View v) {
        this$0.onUpScrollViewClick();
    }

    static {
        fixHelper.fixfunc(new int[]{4635, 4636});
    }
}
