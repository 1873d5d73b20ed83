/*
 * Each download state overrides handleRefresh to call the one DownloadHandler method that matches
 * it. A caller holding a state passes its handler and gets state-specific behaviour without a
 * switch. Because handleRefresh is abstract, any new constant needs its own override.
 */
package com.sylaza.weipinhui.download;

/**
 * 下载状态
 * 
 */

public enum DownloadStatus {

	// 版本验证合格
	DOWNLOAD_VALID {
		public void handleRefresh(DownloadHandler stateatcion) {
			stateatcion.handleDownLoadValid();
		}
	},// 正在下载
	DOWNLOADING {
		public void handleRefresh(DownloadHandler stateatcion) {
			stateatcion.handleDownloading();
		}
	},// 准备下载
	WAIT_DOWNLOAD {
		public void handleRefresh(DownloadHandler stateatcion) {
			stateatcion.handleWaitDownload();
		}
	},
	//下载失败
	DOWNLOAD_FAILED {
		public void handleRefresh(DownloadHandler stateatcion) {
			stateatcion.handleDownloadFailed();
		}
	};
	public abstract void handleRefresh(DownloadHandler stateatcion);

	public interface DownloadHandler {
		void handleDownLoadValid();

		void handleDownloading();

		void handleWaitDownload();
		
		void handleDownloadFailed();
	}

	public static final String KEY_BUNDLE_CURRENT_DOWNLOAD_SIZE = "currentDownloadSize";

}
