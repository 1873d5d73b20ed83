/*
 * Logs info messages under a fixed or a given tag; String.valueOf turns a null message into "null"
 * before it reaches android.util.Log.
 */
package com.sylaza.weipinhui.util;

/**
 * 日志工具：android.util.Log 加上不带标签的 i(String)
 */
public class Log {

	public static final String TAG = "weipin";

	public static void i(String msg) {
		android.util.Log.i(TAG, String.valueOf(msg));
	}

	public static void i(String tag, String msg) {
		android.util.Log.i(tag, String.valueOf(msg));
	}
}
