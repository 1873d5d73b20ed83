/*
 * Holds the login preference file name and one shared, mutable current-user record whose uid is
 * empty until set.
 */
package com.sylaza.weipinhui.util;

/**
 * 常量：登录信息的偏好文件名，当前用户
 */
public class Constants {

	public static final String userLogin = "userLogin";

	/** 当前用户（邀请好友时取 uid） */
	public static final UserData USER_DATA = new UserData();

	public static class UserData {
		public String uid = "";
	}
}
