/*
 * Holds the store-info cache names and builds the message-centre address from the configured
 * domain.
 */
package com.sylaza.weipinhui.activity;

import com.sylaza.weipinhui.util.Contents;

/**
 * 网页/接口地址与缓存名
 */
public class GlobalURL {

	/** 店铺信息缓存（SharedPreferences 名与键） */
	public static final String STORE_INFO = "store_info";
	public static final String STORE_INFO_DATA = "store_info_data";

	/** 消息中心 */
	public static String getMessageMainUrl() {
		return Contents.domain + "message/main";
	}
}
