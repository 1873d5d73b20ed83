package com.sylaza.weipinhui.activity;

import android.view.KeyEvent;
import android.view.View;

import com.ali.fixHelper;

/**
 * Key listener. If onKey returns true, the event is consumed and dispatch of that key stops.
 */
class AddGoodsActivity2$1 implements View.OnKeyListener {
    AddGoodsActivity2 this$0;

    AddGoodsActivity2$1(AddGoodsActivity2 outer) {
        this.this$0 = outer;
    }

    // 注册由原生代码实现的方法
    static {
        fixHelper.fixfunc(new int[]{619, 620});
    }

    @Override
    public native boolean onKey(View view, int keyCode, KeyEvent event);
}
