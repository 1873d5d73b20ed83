package com.sylaza.weipinhui.download;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.Apk;

import java.util.Hashtable;

/**
 * 
 * @Description:言控制器,用于消息的传递
 */
public class DownloadController {

	static {
		fixHelper.fixfunc(new int[]{551, 552, 553, 554, 555});
	}

	// log
	private String LOG_TAG;
	/**
	 * 唯一单例控制器
	 */
	private static DownloadController controller = new DownloadController();

	public static DownloadController getController(){
		return controller;
	}

	/**
	 * An id with no registered notifier is skipped, so status updates for an unregistered or
	 * removed download do nothing.
	 */
	public void notifyController(Apk apk, DownloadStatus status){
		DownloadNotifier notifier = getController(apk.getAppId());
		if (notifier == null) {
			return;
		}
		notifier.setApk(apk);
		status.handleRefresh(notifier);
	}
	/**
	 * 控制区分不同的通知组件的集合
	 */
	private Hashtable<String, DownloadNotifier> controllerkMap;

	private DownloadController(){
		controllerkMap = new Hashtable<String, DownloadNotifier>();
	}

	/**
	 * A null id returns null here, because Hashtable throws on null keys.
	 */
	public DownloadNotifier getController(String appId){
		return appId == null ? null : controllerkMap.get(appId);
	}

	/**
	 * Registering an id that is already present replaces its previous notifier.
	 */
	public void registController(DownloadNotifier notifier,String... appId){
		for (String id : appId) {
			controllerkMap.put(id, notifier);
		}
	}

	public void removeController(String... appId){
		for (String id : appId) {
			controllerkMap.remove(id);
		}
	}
}
