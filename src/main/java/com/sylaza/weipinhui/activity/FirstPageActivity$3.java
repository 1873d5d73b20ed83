package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.WeidianAlertDialog;

/**
 * Dialog button listener. The dialog is fixed at construction, so each dialog needs its own
 * listener instance.
 */
class FirstPageActivity$3 implements View.OnClickListener {
    FirstPageActivity this$0;
    WeidianAlertDialog val$mDialog;
    
    FirstPageActivity$3(FirstPageActivity activity, WeidianAlertDialog dialog) {
        this$0 = activity;
        val$mDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 继续使用移动网络
        if (val$mDialog.isRemindChecked()) {
            FirstPageActivity.access$200(this$0).putBooleanValue(FirstPageActivity.KEY_NO_DATA_CHARGE_REMIND, true);
        }
        val$mDialog.dismiss();
        FirstPageActivity.access$700(this$0);
    }

    static {
        fixHelper.fixfunc(new int[]{773, 774});
    }
}
