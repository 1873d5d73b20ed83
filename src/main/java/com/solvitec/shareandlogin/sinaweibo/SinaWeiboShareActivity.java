/*
 * Screen that shares a text, a link and an image address to Weibo. It reads the content, app key
 * and redirect URL from its starting intent and authorizes with SsoHandler. It then relies on
 * SinaWeiboAuthListener to call shareToSinaWeibo once a token exists. onActivityResult passes
 * results to that same SsoHandler so authorization can complete, and the listeners finish the
 * activity in every outcome.
 */
package com.solvitec.shareandlogin.sinaweibo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ali.fixHelper;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

public class SinaWeiboShareActivity extends Activity implements IWeiboHandler.Response {
	static {
		fixHelper.fixfunc(new int[]{2583, 2584, 2585, 2586, 2587, 2588, 2589});
	}

	/**
	 * Extra keys callers put in the starting intent: image_url, title and url carry the content,
	 * while app_key and redirect_url configure authorization.
	 */
	public static final String INTENT_KEY_IMAGE_URL = "image_url";
	public static final String INTENT_KEY_TITLE = "title";
	public static final String INTENT_KEY_URL = "url";
	public static final String INTENT_KEY_APP_KEY = "app_key";
	public static final String INTENT_KEY_REDIRECT_URL = "redirect_url";

	/**
	 * Built in auth; the SsoHandler made from it is kept in a field so onActivityResult can route
	 * the SSO result back to it.
	 */
	private AuthInfo mAuthInfo;

	/** 注意：SsoHandler 仅当 SDK 支持 SSO 时有效 */
	private SsoHandler mSsoHandler;

	/** 微博分享接口实例 */
	private IWeiboShareAPI mWeiboShareAPI;
	/**
	 * Post text source (title), link and image address as the intent gave them; any of them may be
	 * null.
	 */
	private String image_url;
	private String title;
	private String url;

	public SinaWeiboShareActivity() {
	}
	/**
	 * 读出要分享的内容，先授权，授权成功后再发微博（见 SinaWeiboAuthListener）
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		image_url = intent.getStringExtra(INTENT_KEY_IMAGE_URL);
		title = intent.getStringExtra(INTENT_KEY_TITLE);
		url = intent.getStringExtra(INTENT_KEY_URL);
		// The content fields are read first because auth passes their current values to the
		// listener when it is built.
		auth(this, intent.getStringExtra(INTENT_KEY_APP_KEY), intent.getStringExtra(INTENT_KEY_REDIRECT_URL),
				SinaWeiboContext.SCOPE);
	}

	private void auth(Activity activity, String APP_KEY, String REDIRECT_URL, String SCOPE) {
		mAuthInfo = new AuthInfo(activity, APP_KEY, REDIRECT_URL, SCOPE);
		mSsoHandler = new SsoHandler(activity, mAuthInfo);
		mSsoHandler.authorize(new SinaWeiboAuthListener(this, title, image_url, url));
	}
	@Override
	protected native void onNewIntent(Intent intent);

	/**
	 * 授权成功后由 SinaWeiboAuthListener 调用：用 token 发微博，url 是图片地址
	 */
	void shareToSinaWeibo(final String token, final String text, final String url) {
		// The app key and redirect URL are read again from the intent; if the SinaWeiboContext
		// singleton already exists, these values are ignored and the first stored ones are used.
		SinaWeiboContext.getInstance(getIntent().getStringExtra(INTENT_KEY_APP_KEY),
				getIntent().getStringExtra(INTENT_KEY_REDIRECT_URL)).uploadUrlText(token, text, url, this);
	}


	@Override
	public native void onResponse(BaseResponse baseResponse);
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// SSO 授权的结果交给 SsoHandler，它再回调 SinaWeiboAuthListener
		if (mSsoHandler != null) {
			// This call is skipped when authorization never started, since mSsoHandler is only set
			// in auth.
			mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
}
