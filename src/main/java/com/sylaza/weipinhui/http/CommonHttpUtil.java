package com.sylaza.weipinhui.http;

/**
 * 请求公共状态
 */
public class CommonHttpUtil {

	/** 已提示过重新登录；登录界面打开时复位 */
	public static boolean reLoginPending = false;
}
