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
    public void onClick(View view) {
        // 选中一个分类（0 为全部），从第一页重新加载
        val$mDialog.dismiss();
        AddGoodsActivity2.access$302(this$0, (Integer) view.getTag());
        AddGoodsActivity2.access$402(this$0, 1);
        AddGoodsActivity2.access$500(this$0);
    }
}
