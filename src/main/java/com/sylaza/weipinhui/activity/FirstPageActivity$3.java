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
    public native void onClick(View v);

    static {
        fixHelper.fixfunc(new int[]{773, 774});
    }
}
