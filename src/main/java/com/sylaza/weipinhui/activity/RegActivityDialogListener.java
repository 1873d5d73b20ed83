/*
 * Handles both RegActivity dialogs with one switch on which: the exit prompt's confirm button
 * finishes the activity, and the avatar chooser's items start the gallery or the camera. Their
 * results come back to RegActivity.onActivityResult under request code 0 or 1, which then starts
 * cropping.
 */
package com.sylaza.weipinhui.activity;

import android.content.DialogInterface;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.Contents;

import java.io.File;

class RegActivityDialogListener implements DialogInterface.OnClickListener {
	static {
		fixHelper.fixfunc(new int[]{989
,990
});
	}

	RegActivity regActivity;

	RegActivityDialogListener(RegActivity regActivity){
		this.regActivity = regActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		// BUTTON_POSITIVE is a negative constant, so it never clashes with the list indexes 0 and
		// 1.
		case DialogInterface.BUTTON_POSITIVE:// 确定退出
			regActivity.finish();
			break;
		case 0:// 相册，结果请求码 0
			Intent intentFromGallery = new Intent();
			intentFromGallery.setType("image/*");
			intentFromGallery.setAction(Intent.ACTION_GET_CONTENT);
			regActivity.startActivityForResult(intentFromGallery, 0);
			break;
		case 1:// 拍照，结果请求码 1
			Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// Without mounted storage no EXTRA_OUTPUT is set, and onActivityResult then refuses to
			// crop.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				new File(Contents.imagepath).mkdirs();
				intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(new File(Contents.imagepath, Contents.faceImage)));
			}
			regActivity.startActivityForResult(intentFromCapture, 1);
			break;
		}
	}
}
