package com.sylaza.weipinhui.activity;

import android.app.Dialog;
import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener tied to one dialog. The dialog is captured at construction so the click can act
 * on it later.
 */
class AddGoodsActivity2$3 implements View.OnClickListener {
    AddGoodsActivity2 this$0;
    Dialog val$mDialog;

    AddGoodsActivity2$3(AddGoodsActivity2 outer, Dialog dialog) {
        this.this$0 = outer;
        this.val$mDialog = dialog;
    }

    // 注册由原生代码实现的方法
    static {
        fixHelper.fixfunc(new int[]{760, 761});
    }

    @Override
    public native void onClick(View view);
}
