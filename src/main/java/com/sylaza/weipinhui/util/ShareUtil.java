/*
 * Forwards share requests to the WeChat, QQ and Sina Weibo helpers with this app's keys; each call
 * starts that platform's share flow and returns without a result.
 */
package com.sylaza.weipinhui.util;

import android.app.Activity;
import android.content.Intent;

import com.solvitec.shareandlogin.qq.QQContext;
import com.solvitec.shareandlogin.sinaweibo.SinaWeiboShareActivity;
import com.solvitec.shareandlogin.wechat.WeiXinContext;
import com.sylaza.weipinhui.R;

/**
 * 分享到微信好友、朋友圈、QQ、QQ空间、新浪微博：交给 shareandlogin 里各平台的分享，结果由它们提示
 */
public class ShareUtil {

	public static final String WECHAT_APP_ID = "wx-test";
	public static final String QQ_APP_ID = "1104000000";
	public static final String QQ_APP_KEY = "test";
	public static final String WEIBO_APP_KEY = "0000000000";

	public static void share2wechat(Activity activity, String title, String description, String text, String url) {
		new WeiXinContext(activity, WECHAT_APP_ID, "").shareWebPage(title, text, url, false);
	}

	public static void share2wechatCircleFriend(Activity activity, String title, String description, String text, String url) {
		// Same call as share2wechat, but with the final flag true.
		new WeiXinContext(activity, WECHAT_APP_ID, "").shareWebPage(title, text, url, true);
	}

	public static void share2QQ(Activity activity, String title, String summary, String text, String url) {
		qq(activity).doShareToQQ(title, text, url, "", activity.getString(R.string.app_name), activity);
	}

	public static void share2QZone(Activity activity, String title, String summary, String text, String url) {
		qq(activity).doShareToQzone(title, text, url, "", activity);
	}

	/** 先授权再发微博（SinaWeiboShareActivity） */
	public static void share2SinaWeibo(Activity activity, String text) {
		Intent intent = new Intent(activity, SinaWeiboShareActivity.class);
		intent.putExtra(SinaWeiboShareActivity.INTENT_KEY_TITLE, text);
		// Only the text and the keys are filled; the URL and image extras are empty strings.
		intent.putExtra(SinaWeiboShareActivity.INTENT_KEY_URL, "");
		intent.putExtra(SinaWeiboShareActivity.INTENT_KEY_IMAGE_URL, "");
		intent.putExtra(SinaWeiboShareActivity.INTENT_KEY_APP_KEY, WEIBO_APP_KEY);
		// The redirect address is Contents.domain, which is null until Contents has been
		// initialized.
		intent.putExtra(SinaWeiboShareActivity.INTENT_KEY_REDIRECT_URL, Contents.domain);
		activity.startActivity(intent);
	}

	private static QQContext qq(Activity activity) {
		// QQContext is obtained from the application context rather than from the calling
		// activity.
		return QQContext.getInstance(activity.getApplicationContext(), QQ_APP_ID, QQ_APP_KEY);
	}
}
