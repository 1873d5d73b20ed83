/*
 * Negative-button handler for the logo-source dialog in EditStoreInfoActivity; pressing it
 * dismisses the dialog and starts no image request.
 */
package com.sylaza.weipinhui.activity;

import android.content.DialogInterface;

import com.ali.fixHelper;

class EditStoreInfoCancelListener implements DialogInterface.OnClickListener {
    EditStoreInfoActivity activity;

    static {
        fixHelper.fixfunc(new int[]{210, 211});
    }

    EditStoreInfoCancelListener(EditStoreInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
