/*
 * Gives the version name and the log.txt path in the SD card cache directory.
 */
package com.sylaza.weipinhui;

import com.sylaza.weipinhui.added.SDCardUtils;

/**
 * 旧版的应用信息：版本号与日志文件（应用即 WeipinApplication）
 */
public class MyApplication {

	/**
	 * This is read once, when the class is initialized, so WeipinApplication.instance must already
	 * exist by then.
	 */
	public static String version = WeipinApplication.instance.mAppUtil.getVersionName(WeipinApplication.instance);

	public static String getLogFilePath() {
		return new SDCardUtils().getFileCacheDir().getPath() + "/log.txt";
	}

	/** 日志由 util.Log 直接写入系统日志，这里没有缓存的日志要写出 */
	public static void writeLogDataAndClear() {
	}
}
