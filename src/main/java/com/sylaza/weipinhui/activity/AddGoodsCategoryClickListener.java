/*
 * Handles a tap on a category row in the dialog built by showCategoryWindow and applies that
 * category to the goods query.
 */
package com.sylaza.weipinhui.activity;

import android.app.Dialog;
import android.view.View;

import com.ali.fixHelper;

class AddGoodsCategoryClickListener implements View.OnClickListener {
    AddGoodsActivity2 activity;
    Dialog dialog;

    AddGoodsCategoryClickListener(AddGoodsActivity2 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    static {
        fixHelper.fixfunc(new int[]{760, 761});
    }

    @Override
    public void onClick(View view) {
        // 选中一个分类（0 为全部），从第一页重新加载
        dialog.dismiss();
        // The tag is the Integer set in showCategoryWindow. Category and page are set before the
        // reload because getGoodsLibrary reads both.
        AddGoodsActivity2.setCategoryId(activity, (Integer) view.getTag());
        AddGoodsActivity2.setPage(activity, 1);
        AddGoodsActivity2.getGoodsLibrary(activity);
    }
}
