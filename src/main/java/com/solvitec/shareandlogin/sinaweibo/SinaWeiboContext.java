/*
 * Holds the Weibo app key and redirect URL in one process-wide instance and posts statuses through
 * the Weibo SDK's StatusesAPI. SinaWeiboShareActivity gets the instance using the values from its
 * intent and calls uploadUrlText with a token it has just obtained. The result goes to a
 * SinaWeiboRequestListener, which closes the calling activity.
 */
package com.solvitec.shareandlogin.sinaweibo;

import android.app.Activity;
import android.content.Context;

import com.ali.fixHelper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.StatusesAPI;

/**
 * 进行API的调用，为单例模式
 */

public class SinaWeiboContext {
	static {
		fixHelper.fixfunc(new int[]{848, 849, 850, 851, 852, 853});
	}

	private String APP_KEY;
	private String REDIRECT_URL;
	/**
	 * 授權或分享所需要的信息
	 */
	// 相應權限
	public static final String SCOPE = "email,"
			+ "direct_messages_read," + "direct_messages_write,"
			+ "friendships_groups_read," + "friendships_groups_write,"
			+ "statuses_to_me_read," + "follow_app_official_microblog,"
			+ "invitation_write";
	/**
	 * Set once by getInstance and shared by every caller afterwards.
	 */
	public static SinaWeiboContext instance;

	/**
	 * Double-checked creation: only the first call's app_key and redirect_url are stored, and
	 * later calls return that same instance whatever they pass.
	 */
	public static SinaWeiboContext getInstance(String app_key, String redirect_url) {
		if (instance == null) {
			synchronized (SinaWeiboContext.class) {
				if (instance == null) {
					instance = new SinaWeiboContext(app_key, redirect_url);
				}
			}
		}
		return instance;
	}

	private SinaWeiboContext(String app_key,String redirect_url) {
		this.APP_KEY = app_key;
		this.REDIRECT_URL = redirect_url;
	}
	public String getAPP_KEY() {
		return APP_KEY;
	}

	public String getREDIRECT_URL() {
		return REDIRECT_URL;
	}

	

	public native void show(Activity activity, long since_id, RequestListener requestListener);

	/**
	 * 登出sso
	 * @param context
	 */
	public native void sinaWeiboLogout(Context context);

	/**
	 * 用授权得到的 token 发一条带图片地址（url）的微博，结果由 SinaWeiboRequestListener 提示
	 */
	public void uploadUrlText(String token, String text, String url,Activity activity) {
		// Each post wraps its token in a fresh Oauth2AccessToken, so a call always uses the token
		// it is given rather than one stored here.
		StatusesAPI statusesAPI = new StatusesAPI(activity, APP_KEY, new Oauth2AccessToken(token, null));
		// The listener receives this context and the activity so the activity can be closed when
		// the post finishes.
		statusesAPI.uploadUrlText(text, url, null, null, null, new SinaWeiboRequestListener(this, activity));
	}
}
