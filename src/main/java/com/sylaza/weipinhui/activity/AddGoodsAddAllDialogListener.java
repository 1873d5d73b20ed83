package com.sylaza.weipinhui.activity;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.CommonDialog1;

/**
 * Button callbacks for a CommonDialog1. Cancel and confirm arrive separately, and both can reach
 * the activity through its activity field.
 */
class AddGoodsAddAllDialogListener implements CommonDialog1.OnClickButtons {
    AddGoodsActivity2 activity;

    AddGoodsAddAllDialogListener(AddGoodsActivity2 activity) {
        this.activity = activity;
    }

    static {
        fixHelper.fixfunc(new int[]{707, 708, 709});
    }

    @Override
    public void onClickCancel() {
    }

    @Override
    public void onClickConfirm() {
        AddGoodsActivity2.addAllGoods(activity);
    }
}
