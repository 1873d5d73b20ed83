package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.WeidianAlertDialog;

/**
 * Second button listener for the same dialog type. It is bound to one dialog, captured when
 * constructed.
 */
class FirstPageActivity$4 implements View.OnClickListener {
    FirstPageActivity this$0;
    WeidianAlertDialog val$mDialog;
    
    FirstPageActivity$4(FirstPageActivity activity, WeidianAlertDialog dialog) {
        this$0 = activity;
        val$mDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 不使用移动网络：退出
        val$mDialog.dismiss();
        this$0.finish();
    }

    static {
        fixHelper.fixfunc(new int[]{754, 755});
    }
}
