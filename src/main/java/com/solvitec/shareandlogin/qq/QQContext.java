/*
 * Holds one shared Tencent SDK client and routes QQ login, QQ and Qzone sharing, and Tencent Weibo
 * posting through it. Login hands a LoginListener to the SDK. That listener installs the token in
 * the client and then fetches the profile, so a share or post that uses the client's token works
 * once a login has finished. Share requests are built as Bundles and run on the activity's UI
 * thread by runnables, whose listeners show toasts. The separate qqToken field is filled only by
 * setQQToken and cleared by logout.
 */
package com.solvitec.shareandlogin.qq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.connect.common.Constants;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.open.t.Weibo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class QQContext {
	private static QQContext instance = null;

	/**
	 * The first call fixes the context, app id and key. Later calls return that same instance and
	 * ignore their arguments.
	 */
	public static QQContext getInstance(Context context,String app_id,String app_key) {
		if (instance == null) {
			synchronized (QQContext.class) {
				if (instance == null) {
					instance = new QQContext(context,app_id,app_key);
				}
			}
		}
		return instance;
	}

	private QQContext(Context context,String app_id,String app_key) {
		this.mTencent = Tencent.createInstance(app_id, context);
		this.APP_ID = app_id;
		this.APP_KEY = app_key;
	}

	public static final String SCOPE = "all";
	private Tencent mTencent;
    private String APP_ID;
    private String APP_KEY;
	private TencentQQToken qqToken;

	/**
	 * True only while the SDK client holds a valid session, as set by initOpenidAndToken after a
	 * login.
	 */
	public boolean ready() {
		return mTencent.isSessionValid();
	}

	/**
	 * A new listener is made for each call, so the callback and activity belong to that one login.
	 */
	public void login(Activity activity, LoginCallback loginCallback) {
		LoginListener loginListener = new LoginListener(this, loginCallback,
				activity);
		mTencent.login(activity, SCOPE, loginListener);
	}

	public void logout(Context context) {
		mTencent.logout(context);
		// Clears the stored qqToken as well, so getQqToken returns null until setQQToken runs
		// again.
		qqToken = null;
	}

	/**
	 * Replaces qqToken before reading the keys. If access_token, expires_in or openid is missing,
	 * the JSONException propagates and qqToken is left partly filled instead of keeping its old
	 * value.
	 */
	public void setQQToken(JSONObject token) throws JSONException {
		qqToken = new TencentQQToken();
		qqToken.setAccess_token(token.getString("access_token"));
		qqToken.setExpires_in(token.getString("expires_in"));
		qqToken.setOpenid(token.getString("openid"));
	}

	/**
	 * Any missing key throws inside the try and is swallowed, so the client keeps its earlier
	 * session.
	 */
	public void initOpenidAndToken(JSONObject jsonObject) {
		try {
			String token = jsonObject.getString(Constants.PARAM_ACCESS_TOKEN);
			String expires = jsonObject.getString(Constants.PARAM_EXPIRES_IN);
			String openId = jsonObject.getString(Constants.PARAM_OPEN_ID);
			// All three values have to be non-empty, otherwise the client is not changed at all.
			if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
					&& !TextUtils.isEmpty(openId)) {
				mTencent.setAccessToken(token, expires);
				mTencent.setOpenId(openId);
			}
		} catch (Exception e) {
		}
	}

	public void doShareToQQ(String title, String summary, String targetUrl,
			String imageUrl, String appName, Activity activity) {
		final Bundle params = new Bundle();
		params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
		params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
		params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
		params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
		params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);
		params.putString(QQShare.SHARE_TO_QQ_APP_NAME, appName);
		// The SDK share is started on the activity's UI thread; ShareToQQListener reports the
		// result as a toast.
		activity.runOnUiThread(new ShareToQQRunnable(this, activity, params));
	}

	public void doShareToQzone(String title, String summary, String targetUrl,
			String imageUrl, Activity activity) {
		final Bundle params = new Bundle();
		// Qzone takes a list of image URLs, so the single imageUrl is wrapped in a one-item list
		// below.
		params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
		params.putString(QzoneShare.SHARE_TO_QQ_TITLE, title);
		params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, summary);
		params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
		ArrayList<String> imageUrls = new ArrayList<String>();
		imageUrls.add(imageUrl);
		params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, imageUrls);
		activity.runOnUiThread(new ShareToQzoneRunnable(this, activity, params));
	}

	public void sendText2TencentWeibo(Activity activity, String title,
			String summary, String targetUrl) {
		Weibo weibo = new Weibo(activity, mTencent.getQQToken());
		// The parts are joined with no separator: title "A", summary "B" and target "C" post
		// "ABC". Unlike sharing, this runs on the calling thread.
		weibo.sendText(title + summary + targetUrl,
				new WeiboTextUiListener(this, activity));
	}

	public void sendPictureAndText2TencentWeibo(Activity activity,
			String content, String imagePath) {
		// Uses the client's current token, so the post only goes through after a login has
		// installed one.
		Weibo weibo = new Weibo(activity, mTencent.getQQToken());
		weibo.sendPicText(content, imagePath,
				new WeiboPictureUiListener(this, activity));
	}

	public Tencent getTencent() {
		return mTencent;
	}

	public TencentQQToken getQqToken() {
		return qqToken;
	}

	/**
	 * Its setters are private, so only QQContext can fill one (in setQQToken); outside code can
	 * only read it.
	 */
	public static class TencentQQToken {
		private String access_token;
		private String expires_in;
		private String openid;

		private void setAccess_token(String access_token) {
			this.access_token = access_token;
		}

		private void setExpires_in(String expires_in) {
			this.expires_in = expires_in;
		}

		private void setOpenid(String openid) {
			this.openid = openid;
		}

		public String getAccess_token() {
			return access_token;
		}

		public String getExpires_in() {
			return expires_in;
		}

		public String getOpenid() {
			return openid;
		}
	}

	/**
	 * LoginListener and OpenIdUiListener both report results through the JSONObject form of
	 * onComplete.
	 */
	public interface LoginCallback {
		public void onComplete(JSONObject object);

		public void onComplete(String accessToken, String file, String openId,
				String expireSec);

		public void onCancel();

		public void onError(String err);
	}

	/**
	 * Base for SDK listeners: subclasses supply doComplete, and errors and cancels are ignored
	 * unless overridden.
	 */
	public abstract static class BaseUiListener implements IUiListener {
		@Override
		public void onComplete(Object response) {
			JSONObject jsonResponse = (JSONObject) response;
			// Only an empty, non-null object is dropped. A null response is still passed to
			// doComplete.
			if (null != jsonResponse && jsonResponse.length() == 0) {
				return;
			}
			doComplete((JSONObject) response);
		}

		public abstract void doComplete(JSONObject values);

		@Override
		public void onError(UiError e) {
			
		}

		@Override
		public void onCancel() {
		}
	}
}
