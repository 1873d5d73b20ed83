/*
 * Keeps two long values for each download in the private preferences file named download. Each key
 * is a fixed prefix followed by the appId, and an unknown appId reads as 0 for both values.
 */
package com.sylaza.weipinhui.download;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 记录每个下载任务已下载的字节数和文件总长度，用于断点续传和通知栏进度。
 */
public class DownloadSharedPreferences {

	private static final String NAME = "download";
	private static final String KEY_TOTAL_SIZE = "totalSize";

	private SharedPreferences sp;

	public DownloadSharedPreferences(Context context) {
		sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public long getCurrentSize(String appId) {
		return sp.getLong(DownloadStatus.KEY_BUNDLE_CURRENT_DOWNLOAD_SIZE + appId, 0);
	}

	public long getTotalSize(String appId) {
		// For appId "7", the total is stored under "totalSize7".
		return sp.getLong(KEY_TOTAL_SIZE + appId, 0);
	}

	public void setSize(String appId, long currentSize, long totalSize) {
		// apply writes in the background, whereas clear uses commit and has removed both keys by
		// the time it returns.
		sp.edit().putLong(DownloadStatus.KEY_BUNDLE_CURRENT_DOWNLOAD_SIZE + appId, currentSize)
				.putLong(KEY_TOTAL_SIZE + appId, totalSize).apply();
	}

	public void clear(String appId) {
		sp.edit().remove(DownloadStatus.KEY_BUNDLE_CURRENT_DOWNLOAD_SIZE + appId)
				.remove(KEY_TOTAL_SIZE + appId).commit();
	}
}
