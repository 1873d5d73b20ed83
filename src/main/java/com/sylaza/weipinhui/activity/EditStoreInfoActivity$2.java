package com.sylaza.weipinhui.activity;

import android.content.DialogInterface;

import com.ali.fixHelper;

/**
 * Dialog listener tied to one activity. The which argument carries the pressed button or item per
 * DialogInterface.
 */
class EditStoreInfoActivity$2 implements DialogInterface.OnClickListener {
    EditStoreInfoActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{183, 184});
    }

    EditStoreInfoActivity$2(EditStoreInfoActivity activity) {
        this$0 = activity;
    }

    @Override
    public native void onClick(DialogInterface dialog, int which);
}
