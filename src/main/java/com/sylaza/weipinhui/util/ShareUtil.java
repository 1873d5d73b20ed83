package com.sylaza.weipinhui.util;

import android.app.Activity;
import android.content.Intent;

import com.sylaza.weipinhui.R;

/**
 * 分享到微信好友、朋友圈、QQ、QQ空间、新浪微博：把文案和链接交给对应的应用
 */
public class ShareUtil {

	public static final String WECHAT = "com.tencent.mm";
	public static final String QQ = "com.tencent.mobileqq";
	public static final String WEIBO = "com.sina.weibo";

	public static void share2wechat(Activity activity, String title, String description, String text, String url) {
		share(activity, WECHAT, title, text + " " + url);
	}

	public static void share2wechatCircleFriend(Activity activity, String title, String description, String text, String url) {
		share(activity, WECHAT, title, text + " " + url);
	}

	public static void share2QQ(Activity activity, String title, String summary, String text, String url) {
		share(activity, QQ, title, text + " " + url);
	}

	public static void share2QZone(Activity activity, String title, String summary, String text, String url) {
		share(activity, QQ, title, text + " " + url);
	}

	public static void share2SinaWeibo(Activity activity, String text) {
		share(activity, WEIBO, "", text);
	}

	private static void share(Activity activity, String app, String title, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(app);
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		try {
			activity.startActivity(intent);
		} catch (Exception e) {
			// 没有装该应用
			ToastUtil.showToast(R.string.MyShopActivity_task_error);
		}
	}
}
