/*
 * Wraps one private preferences file with string and boolean accessors; missing keys read as ""
 * and false, and writes commit synchronously.
 */
package com.sylaza.weipinhui.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写
 */
public class SharedPreferencesHelper {

	public static final String DEFAULT_NAME = "weipin_share";
	private static SharedPreferencesHelper instance;
	private SharedPreferences mPreferences;

	public SharedPreferencesHelper(Context context, String name) {
		mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/**
	 * The shared instance always uses the application context and DEFAULT_NAME, and the context
	 * passed on later calls is ignored; other files need the public constructor.
	 */
	public static SharedPreferencesHelper getInstance(Context context) {
		if (instance == null) {
			instance = new SharedPreferencesHelper(context.getApplicationContext(), DEFAULT_NAME);
		}
		return instance;
	}

	public String getStringValue(String key) {
		return mPreferences.getString(key, "");
	}

	public void putStringValue(String key, String value) {
		mPreferences.edit().putString(key, value).commit();
	}

	public boolean getBooleanValue(String key) {
		return mPreferences.getBoolean(key, false);
	}

	public void putBooleanValue(String key, boolean value) {
		mPreferences.edit().putBoolean(key, value).commit();
	}

	/**
	 * Same result as getStringValue.
	 */
	public String getPerferenceString(String key) {
		return getStringValue(key);
	}
}
