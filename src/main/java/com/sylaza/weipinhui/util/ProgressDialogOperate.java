/*
 * Keeps one static loading dialog. Showing a new one first dismisses the old one, and
 * dismissProgressDialog clears the reference even if dismiss throws, so isShowing is false after
 * any dismissal.
 */
package com.sylaza.weipinhui.util;

import android.app.Dialog;
import android.content.Context;

import com.sylaza.weipinhui.R;

/**
 * 全局唯一的加载对话框
 */
public class ProgressDialogOperate {

	private static Dialog progressDialog;

	public static void showProgressDialog(Context context) {
		dismissProgressDialog();
		progressDialog = new Dialog(context, R.style.loading_dialog);
		progressDialog.setContentView(R.layout.dialog_loading);
		progressDialog.setCancelable(true);
		progressDialog.show();
	}

	public static void dismissProgressDialog() {
		if (progressDialog != null) {
			try {
				progressDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
			progressDialog = null;
		}
	}

	public static boolean isShowing() {
		return progressDialog != null && progressDialog.isShowing();
	}
}
