/*
 * Checks the server for a newer build of this app and, when one exists, keeps its download address
 * and version name for the download code, which goInstall hands this object to. checkVersion must
 * run first, since it is what calls setVersionInfo; until then getUrl and getName return null.
 */
package com.sylaza.weipinhui.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.sylaza.weipinhui.download.DownloadExcutor;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * 本应用的安装包：检查新版本（UpdateVersion），下载安装交给 download 包
 */
public class Apk {
	/** checkVersion 的结果：有新版本，obj 为版本信息（UpdateVersion 的 data） */
	public static final int UPDATE_DIALOG = 3001;

	private Context context;
	private String appId;
	private String url;
	private String name;

	public Apk(FragmentActivity activity) {
		this.context = activity;
		this.appId = activity.getPackageName();
	}

	/**
	 * 向服务器查询最新版本（在后台线程请求，等它结束）。服务器的版本号比本机新时 what 为 UPDATE_DIALOG。
	 */
	public Message checkVersion() {
		final Message msg = new Message();
		final HashMap<String, Object> map = new HashMap<String, Object>();
		int vercode = 0;
		try {
			// If the package lookup fails, the local version stays 0, so any positive server
			// versionCode counts as newer.
			vercode = context.getPackageManager().getPackageInfo(appId, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		map.put("vercode", vercode);
		final int current = vercode;
		// The request runs on its own thread and join makes the caller wait for it, so
		// checkVersion blocks for up to the request's timeouts.
		Thread thread = new Thread() {
			@Override
			public void run() {
				String result = HttpUtil.getHttpObject("UpdateVersion", map, context);
				try {
					// A null result makes the JSONObject constructor throw, which leaves msg.what
					// at 0, meaning no update.
					JSONObject json = new JSONObject(result);
					JSONObject data = json.optJSONObject("data");
					// Example: local version 5 with a code-200 reply carrying versionCode 6 gives
					// UPDATE_DIALOG; versionCode 5, or any non-200 code, leaves what at 0.
					if (json.optInt("code") == 200 && data != null && data.optInt("versionCode") > current) {
						setVersionInfo(data);
						msg.what = UPDATE_DIALOG;
						msg.obj = data.toString();
					}
				} catch (Exception e) {
					// 网络失败：不提示更新
				}
			}
		};
		thread.start();
		try {
			thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return msg;
	}

	/** 读入服务器返回的版本信息（UpdateVersion 的 data） */
	public void setVersionInfo(JSONObject data) {
		url = data.optString("url");
		name = data.optString("versionName");
	}

	/** 下载并安装新版本；已有同一下载任务时返回 false */
	public boolean goInstall() {
		return DownloadExcutor.getInstance().execute(this, context);
	}

	public String getAppId() { return appId; }
	public String getUrl() { return url; }
	public String getName() { return name; }
}
