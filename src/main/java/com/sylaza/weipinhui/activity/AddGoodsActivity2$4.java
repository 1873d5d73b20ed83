package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Shared click listener, created once by the activity constructor and handed out through
 * access$2400.
 */
class AddGoodsActivity2$4 implements View.OnClickListener {
    AddGoodsActivity2 this$0;

    AddGoodsActivity2$4(AddGoodsActivity2 outer) {
        this.this$0 = outer;
    }

    // 注册由原生代码实现的方法
    static {
        fixHelper.fixfunc(new int[]{777, 778});
    }

    @Override
    public native void onClick(View view);
}
