/*
 * Keeps the server address and local image paths in static fields shared across the app.
 */
package com.sylaza.weipinhui.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

/**
 * 全局常量：服务器地址（清单 meta-data Weipin_server）、本地图片路径
 */
public class Contents {

	/** 服务器地址，以 / 结尾 */
	public static String domain;
	/** 静态资源地址（默认分享图标等） */
	public static String url_update;
	/** 本地图片目录 */
	public static String imagepath = Environment.getExternalStorageDirectory().getPath() + "/weipin/";
	/** 店铺头像文件名 */
	public static String faceImage = "face.jpg";

	/** 从清单 meta-data Weipin_server 读取服务器地址（已设置则不变） */
	public static void init(Context context) {
		// Once domain is set, whether from the manifest or by setDomain, later calls leave it
		// alone.
		if (domain != null) {
			return;
		}
		try {
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			setDomain(appInfo.metaData.getString("Weipin_server"));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets domain and url_update to the same value; because HttpUtil calls init before each
	 * request, a value set here first takes precedence over the manifest.
	 */
	public static void setDomain(String url) {
		domain = url;
		url_update = url;
	}
}
