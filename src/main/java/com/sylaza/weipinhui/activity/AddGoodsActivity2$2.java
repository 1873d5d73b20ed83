package com.sylaza.weipinhui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

/**
 * TextWatcher requires all three callbacks. afterTextChanged receives an Editable that can be
 * changed in place.
 */
class AddGoodsActivity2$2 implements TextWatcher {
    AddGoodsActivity2 this$0;

    AddGoodsActivity2$2(AddGoodsActivity2 outer) {
        this.this$0 = outer;
    }

    // 注册由原生代码实现的方法
    static {
        fixHelper.fixfunc(new int[]{606, 607, 608, 609});
    }

    @Override
    public native void afterTextChanged(Editable editable);

    @Override
    public native void beforeTextChanged(CharSequence text, int start, int count, int after);

    @Override
    public native void onTextChanged(CharSequence text, int start, int before, int count);
}
