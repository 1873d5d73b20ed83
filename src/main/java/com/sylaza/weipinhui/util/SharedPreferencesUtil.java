/*
 * Stores and reads the login phone number in its own preferences file through
 * WeipinApplication.instance, which must be set before either call; a missing number reads as "".
 */
package com.sylaza.weipinhui.util;

import android.content.Context;

import com.sylaza.weipinhui.WeipinApplication;

/**
 * 记住登录用的手机号
 */
public class SharedPreferencesUtil {

	private static final String PREFS_NAME = "weipin_login";
	private static final String KEY_PHONE_NUMBER = "phone_number";

	public static String getPhoneNumber() {
		return WeipinApplication.instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
				.getString(KEY_PHONE_NUMBER, "");
	}

	public static void setPhoneNumber(String phoneNumber) {
		WeipinApplication.instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putString(KEY_PHONE_NUMBER, phoneNumber).commit();
	}
}
