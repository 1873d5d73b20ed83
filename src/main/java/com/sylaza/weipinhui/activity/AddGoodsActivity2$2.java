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
    public void afterTextChanged(Editable editable) {
        // 清空搜索框后回到全部商品
        if (editable.length() == 0 && AddGoodsActivity2.access$202(this$0, null) == null) {
            AddGoodsActivity2.access$402(this$0, 1);
            AddGoodsActivity2.access$500(this$0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
