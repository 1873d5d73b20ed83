package com.sylaza.weipinhui.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.Apk;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

public class DownloadThread implements Runnable {

	Apk apk;

	private DownloadSharedPreferences dsp;

	private Context mAppContext;

	private File apkFile;
	private RandomAccessFile randomAccessFile;
	private boolean download;

	static {
		fixHelper.fixfunc(new int[]{4807, 4808, 4809, 4810, 4811, 4812, 4813, 4814});
	}

	public DownloadThread(Apk apk,Context context){
		this.apk = apk;
		this.mAppContext = context.getApplicationContext();
	}

	@Override
	public void run() {
		// Created on each run, because createConnection and download both read and write sizes
		// through it.
		dsp = new DownloadSharedPreferences(mAppContext);
		download = false;
		try {
			if (createRandomAccessFile()) {
				download(randomAccessFile);
			}
		} catch (IOException e) {
			download = false;
		} finally {
			// Runs even when an exception is thrown, so the file is closed and the app id can be
			// queued again.
			close(randomAccessFile);
			DownloadExcutor.getInstance().removeDownloadingList(apk.getAppId());
		}
		// Only a download that reached its expected total makes the file readable, reports success
		// and launches the installer; every other outcome reports failure.
		if (download) {
			setPermission();
			DownloadController.getController().notifyController(apk, DownloadStatus.DOWNLOAD_VALID);
			installAPK();
		} else {
			DownloadController.getController().notifyController(apk, DownloadStatus.DOWNLOAD_FAILED);
		}
	}

	/**
	 * 已下载过一部分时只请求剩下的字节
	 */
	HttpURLConnection createConnection(Apk apk) throws IOException, ProtocolException {
		HttpURLConnection conn = (HttpURLConnection) new URL(apk.getUrl()).openConnection();
		conn.setRequestMethod("GET");
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(20000);
		long start = dsp.getCurrentSize(apk.getAppId());
		// For example, 1,048,576 saved bytes send "bytes=1048576-"; with nothing saved, the whole
		// file is requested.
		if (start > 0) {
			conn.setRequestProperty("Range", "bytes=" + start + "-");
		}
		return conn;
	}

	Boolean createRandomAccessFile() throws FileNotFoundException, IOException {
		// Falls back to internal storage when external storage is unavailable.
		File dir = mAppContext.getExternalFilesDir("download");
		if (dir == null) {
			dir = new File(mAppContext.getFilesDir(), "download");
		}
		if (!dir.exists() && !dir.mkdirs()) {
			return false;
		}
		apkFile = new File(dir, apk.getAppId() + ".apk");
		// A missing file means any stored sizes are stale, so they are cleared and the download
		// starts from zero.
		if (!apkFile.exists()) {
			dsp.clear(apk.getAppId());
		}
		randomAccessFile = new RandomAccessFile(apkFile, "rw");
		return true;
	}

	void download(RandomAccessFile raf) {
		HttpURLConnection conn = null;
		InputStream in = null;
		try {
			conn = createConnection(apk);
			int code = conn.getResponseCode();
			// Reads the same stored size as createConnection, so the seek offset matches the Range
			// start.
			long start = dsp.getCurrentSize(apk.getAppId());
			if (code == HttpURLConnection.HTTP_OK) {
				// 服务器不支持断点续传，从头下载
				start = 0;
				raf.setLength(0);
			} else if (code != HttpURLConnection.HTTP_PARTIAL) {
				return;
			}
			// The total is the offset plus the remaining length; for example, resuming at 1,000
			// with 9,000 bytes left gives 10,000.
			long total = start + conn.getContentLength();
			raf.seek(start);
			in = conn.getInputStream();
			byte[] buffer = new byte[8192];
			long current = start;
			long notified = 0;
			int len;
			while ((len = in.read(buffer)) != -1) {
				raf.write(buffer, 0, len);
				current += len;
				dsp.setSize(apk.getAppId(), current, total);
				// Sends an update roughly every 5% of the total; for example, with 10,000,000
				// bytes, DOWNLOADING is sent after each 500,000 bytes written.
				if (current - notified >= total / 20) {
					notified = current;
					DownloadController.getController().notifyController(apk, DownloadStatus.DOWNLOADING);
				}
			}
			// Stored sizes are cleared only on completion; after a partial transfer they stay, so
			// the next run resumes.
			download = current == total;
			if (download) {
				dsp.clear(apk.getAppId());
			}
		} catch (IOException e) {
			download = false;
		} finally {
			close(in);
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * 交给系统安装器安装
	 */
	private void installAPK() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		// Needed because the application context has no activity task of its own.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mAppContext.startActivity(intent);
	}

	/**
	 * 让安装器能读到下载的文件
	 */
	private void setPermission() {
		// Passing false as the second argument makes the file readable by all users, not just the
		// owner.
		apkFile.setReadable(true, false);
	}

	private void close(Closeable closeable) {
		if (closeable == null) {
			return;
		}
		try {
			closeable.close();
		} catch (IOException e) {
		}
	}
}
