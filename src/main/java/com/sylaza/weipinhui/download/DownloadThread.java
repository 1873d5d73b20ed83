package com.sylaza.weipinhui.download;

import android.content.Context;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.Apk;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.ProtocolException;

public class DownloadThread implements Runnable {

	Apk apk;

	private DownloadSharedPreferences dsp;

	private Context mAppContext;

	private File apkFile;
	/**
	 * RandomAccessFile can seek, so writing may start at an offset rather than the file start.
	 */
	private RandomAccessFile randomAccessFile;
	private boolean download;

	static {
		fixHelper.fixfunc(new int[]{4807, 4808, 4809, 4810, 4811, 4812, 4813, 4814});
	}

	public DownloadThread(Apk apk,Context context){
		this.apk = apk;
		// Only the application context is kept, so no Activity stays referenced during the
		// download; a null context throws here.
		this.mAppContext = context.getApplicationContext();
	}

	@Override
	public native void run();

	native HttpURLConnection createConnection(Apk apk) throws IOException, ProtocolException;

	native Boolean createRandomAccessFile() throws FileNotFoundException, IOException;

	native void download(RandomAccessFile raf);

	private native void installAPK();

	private native void setPermission();

	private native void close(Closeable closeable);
}
