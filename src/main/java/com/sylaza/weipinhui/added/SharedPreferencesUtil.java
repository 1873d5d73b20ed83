/*
 * Thin wrapper that reads and writes string values in one private preferences file named
 * weipin_config.
 */
package com.sylaza.weipinhui.added;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用配置存储（访问令牌 access_token 等）
 */
public class SharedPreferencesUtil {

	public static final String PREFS_NAME = "weipin_config";

	private SharedPreferences mPreferences;

	public SharedPreferencesUtil(Context context) {
		mPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public String getString(String key, String defValue) {
		return mPreferences.getString(key, defValue);
	}

	public void putString(String key, String value) {
		// commit writes synchronously on the calling thread, so the value is stored by the time
		// this returns. Every instance uses the same file.
		mPreferences.edit().putString(key, value).commit();
	}
}
