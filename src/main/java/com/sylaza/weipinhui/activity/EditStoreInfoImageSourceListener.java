/*
 * Starts the image source chosen in a dialog: item 0 opens the gallery for an image, any other
 * item opens the camera, and each result comes back to the activity under its own request code.
 */
package com.sylaza.weipinhui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.ali.fixHelper;

/**
 * Dialog listener tied to one activity. The which argument carries the pressed button or item per
 * DialogInterface.
 */
class EditStoreInfoImageSourceListener implements DialogInterface.OnClickListener {
    EditStoreInfoActivity activity;

    static {
        fixHelper.fixfunc(new int[]{183, 184});
    }

    EditStoreInfoImageSourceListener(EditStoreInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            // 从相册选择
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            activity.startActivityForResult(intent, EditStoreInfoActivity.IMAGE_REQUEST_CODE);
        } else {
            // 拍照
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera write the full photo to the activity's camera file, so
            // the taken picture is found in that file rather than in the returned intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.getCameraFile()));
            activity.startActivityForResult(intent, EditStoreInfoActivity.CAMERA_REQUEST_CODE);
        }
    }
}
