package com.sylaza.weipinhui.download;

import android.content.Context;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.Apk;

import java.util.Hashtable;
import java.util.concurrent.ExecutorService;

public class DownloadExcutor {

	static {
		fixHelper.fixfunc(new int[]{3664, 3665, 3666, 3667, 3668, 3669, 3670, 3671});
	}

	private String LOG_TAG;

	private int THREAD_POOL_FIX;
	private ExecutorService exec;

	/**
	 * 文件下载线程列表
	 */
	private Hashtable<String, DownloadThread> downloadingList;

	private static DownloadExcutor excutor = new DownloadExcutor();

	private DownloadExcutor(){}

	/**
	 * The instance already exists from class loading, so this never returns null; the lock only
	 * serializes the read.
	 */
	public static synchronized DownloadExcutor getInstance(){
		return excutor;
	}

	public native boolean execute(Apk apk,Context context);

	public native boolean hasTask(Apk apk);

	public native void removeDownloadingList(String key);

	public native boolean hasThread();

	public native void execute(Runnable r);

	public native void submit(Runnable r);

	public native void shutdown();
}
