/*
 * Continue button of the mobile-data warning: it saves the "don't remind" choice if the box is
 * ticked, dismisses the dialog, then runs the activity's init to start the splash timer.
 */
package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.WeidianAlertDialog;

class FirstPageMobileDataContinueListener implements View.OnClickListener {
    FirstPageActivity activity;
    WeidianAlertDialog dialog;
    
    FirstPageMobileDataContinueListener(FirstPageActivity activity, WeidianAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 继续使用移动网络
        if (dialog.isRemindChecked()) {
            // The preference is written only when the box is ticked, so with it unticked the
            // warning appears again on the next launch over mobile data.
            FirstPageActivity.getSharedPreferencesHelper(activity).putBooleanValue(FirstPageActivity.KEY_NO_DATA_CHARGE_REMIND, true);
        }
        dialog.dismiss();
        FirstPageActivity.init(activity);
    }

    static {
        fixHelper.fixfunc(new int[]{773, 774});
    }
}
