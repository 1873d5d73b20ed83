/*
 * Holds the request type and reply value for the logout notice.
 */
package com.sylaza.weipinhui.http;

/**
 * 请求类型与应答常量（登出）
 */
public class HttpConstants {

	/** 账号在别处登录后的登出通知 */
	public static final int REQUEST_TYPE_LOGOUT = 1100;
	public static final String LOGOUT = "logout";
}
