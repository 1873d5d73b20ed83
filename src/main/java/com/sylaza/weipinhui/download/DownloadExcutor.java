package com.sylaza.weipinhui.download;

import android.content.Context;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.Apk;

import java.util.Hashtable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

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

	private DownloadExcutor(){
		THREAD_POOL_FIX = 3;
		// At most three downloads run at once; further threads wait in the pool's queue but
		// already count for hasTask and hasThread.
		exec = Executors.newFixedThreadPool(THREAD_POOL_FIX);
		downloadingList = new Hashtable<String, DownloadThread>();
	}

	public static synchronized DownloadExcutor getInstance(){
		return excutor;
	}

	/**
	 * 加入下载任务；同一个apk已在下载时返回false
	 */
	public synchronized boolean execute(Apk apk,Context context){
		if (hasTask(apk)) {
			return false;
		}
		DownloadController.getController().registController(new DownloadNotifier(apk, context.getApplicationContext()), apk.getAppId());
		DownloadThread thread = new DownloadThread(apk, context);
		downloadingList.put(apk.getAppId(), thread);
		// The waiting notification is shown before queuing, so the user sees it even while all
		// three workers are busy.
		DownloadController.getController().notifyController(apk, DownloadStatus.WAIT_DOWNLOAD);
		execute(thread);
		return true;
	}

	public boolean hasTask(Apk apk){
		return downloadingList.containsKey(apk.getAppId());
	}

	public void removeDownloadingList(String key){
		downloadingList.remove(key);
	}

	public boolean hasThread(){
		return !downloadingList.isEmpty();
	}

	public void execute(Runnable r){
		exec.execute(r);
	}

	public void submit(Runnable r){
		exec.submit(r);
	}

	public void shutdown(){
		exec.shutdown();
	}
}
