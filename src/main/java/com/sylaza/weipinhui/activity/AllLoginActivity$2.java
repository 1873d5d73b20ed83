package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Long-click listener. Returning true from onLongClick consumes the gesture, so no click follows
 * it.
 */
class AllLoginActivity$2 implements View.OnLongClickListener {
    AllLoginActivity this$0;

    AllLoginActivity$2(AllLoginActivity outer) {
        this.this$0 = outer;
    }

    // 注册由原生代码实现的方法
    static {
        fixHelper.fixfunc(new int[]{3572, 3573});
    }

    @Override
    public native boolean onLongClick(View view);
}
