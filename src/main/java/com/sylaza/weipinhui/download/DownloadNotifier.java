package com.sylaza.weipinhui.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.Apk;

/**
 * 
 * @Description:通知外部消息状态
 */
@SuppressLint("NewApi")
public class DownloadNotifier implements DownloadStatus.DownloadHandler {
	Context appContext;
	Apk apk;

	static {
		fixHelper.fixfunc(new int[]{4667, 4668, 4669, 4670, 4671, 4672});
	}

	/**
	 * Keeps the context exactly as passed, without switching to the application context, for as
	 * long as the notifier lives.
	 */
	public DownloadNotifier(Apk app,Context context){
		this.apk = app;
		this.appContext = context;
	}

	public native void setApk(Apk apk);

	private static Bitmap getResBitmap(Context context, int resId) {

		return null;
	}

	@Override
	public native void handleDownloadFailed();

	@Override
	public native void handleDownloading();

	@Override
	public native void handleDownLoadValid();

	@Override
	public native void handleWaitDownload();
}
