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
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // 键盘上的回车/搜索键：搜索
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                AddGoodsActivity2.access$100(this$0);
            }
            return true;
        }
        return false;
    }
}
