/*
 * Shows short or long toasts and reads strings through the application instance, so no activity is
 * needed; Toast.makeText still needs a thread with a Looper, normally the main thread.
 */
package com.sylaza.weipinhui.util;

import android.widget.Toast;

import com.sylaza.weipinhui.WeipinApplication;

/**
 * 提示工具（使用应用上下文）
 */
public class ToastUtil {

	public static String getString(int resId) {
		return WeipinApplication.instance.getString(resId);
	}

	public static void showToast(String text) {
		Toast.makeText(WeipinApplication.instance, text, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(int resId) {
		showToast(getString(resId));
	}

	public static void showShortToast(int resId) {
		Toast.makeText(WeipinApplication.instance, resId, Toast.LENGTH_SHORT).show();
	}

	public static void showLongToast(int resId) {
		Toast.makeText(WeipinApplication.instance, resId, Toast.LENGTH_LONG).show();
	}
}
