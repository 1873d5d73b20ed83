/*
 * Reports whether the active network, of any type, is connected; a missing connectivity service or
 * no active network gives false.
 */
package com.sylaza.weipinhui.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络检查
 */
public class NetUitl {

	/** 是否有可用网络 */
	public static boolean checknet(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
