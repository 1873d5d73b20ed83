/*
 * Long-click listener holding the login activity; its onLongClick is declared native, so its
 * behaviour is not written in Java.
 */
package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

class AllLoginLongClickListener implements View.OnLongClickListener {
    AllLoginActivity activity;

    AllLoginLongClickListener(AllLoginActivity activity) {
        this.activity = activity;
    }

    // 注册由原生代码实现的方法
    static {
        fixHelper.fixfunc(new int[]{3572, 3573});
    }

    @Override
    public native boolean onLongClick(View view);
}
