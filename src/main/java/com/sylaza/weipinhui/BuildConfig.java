package com.sylaza.weipinhui;

/** 构建信息（Android 构建工具生成的那个类；Maven 构建为发布版） */
public final class BuildConfig {
	public static final boolean DEBUG = false;
}
