package com.sylaza.weipinhui.activity;

import android.content.DialogInterface;

import com.ali.fixHelper;

/**
 * Second dialog listener for the same activity. The which argument carries the pressed button or
 * item.
 */
class EditStoreInfoActivity$3 implements DialogInterface.OnClickListener {
    EditStoreInfoActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{210, 211});
    }

    EditStoreInfoActivity$3(EditStoreInfoActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
