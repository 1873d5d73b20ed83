/*
 * Reads image addresses from JSON and copies arrays without one item.
 */
package com.sylaza.weipinhui.util;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSON 取值工具
 */
public class JSONUtil {

	/** 取图片地址；相对路径补上服务器地址 */
	public static String getImageUrl(JSONObject object, String key) {
		String url = object == null ? "" : object.optString(key);
		// Example: "/img/a.jpg" becomes domain + "img/a.jpg", since domain ends with "/"; values
		// starting with "http" pass unchanged, and a null object gives "".
		if (url.length() > 0 && !url.startsWith("http") && Contents.domain != null) {
			url = Contents.domain + (url.startsWith("/") ? url.substring(1) : url);
		}
		return url;
	}

	/** array 去掉第 index 项后的新数组（JSONArray.remove 在 API 19 之前没有） */
	public static JSONArray without(JSONArray array, int index) {
		// Example: length 3 and index 1 keeps items 0 and 2; an index outside the array copies
		// every item.
		JSONArray rest = new JSONArray();
		for (int i = 0; i < array.length(); i++) {
			if (i != index) {
				rest.put(array.opt(i));
			}
		}
		return rest;
	}
}
