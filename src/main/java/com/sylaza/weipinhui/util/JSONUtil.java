package com.sylaza.weipinhui.util;

import org.json.JSONObject;

/**
 * JSON 取值工具
 */
public class JSONUtil {

	/** 取图片地址；相对路径补上服务器地址 */
	public static String getImageUrl(JSONObject object, String key) {
		String url = object == null ? "" : object.optString(key);
		if (url.length() > 0 && !url.startsWith("http") && Contents.domain != null) {
			url = Contents.domain + (url.startsWith("/") ? url.substring(1) : url);
		}
		return url;
	}
}
