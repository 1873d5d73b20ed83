/*
 * Exit button of the mobile-data warning: it dismisses the dialog and finishes FirstPageActivity
 * without calling init, so no splash timer or navigation starts.
 */
package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.WeidianAlertDialog;

class FirstPageMobileDataExitListener implements View.OnClickListener {
    FirstPageActivity activity;
    WeidianAlertDialog dialog;
    
    FirstPageMobileDataExitListener(FirstPageActivity activity, WeidianAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 不使用移动网络：退出
        dialog.dismiss();
        activity.finish();
    }

    static {
        fixHelper.fixfunc(new int[]{754, 755});
    }
}
