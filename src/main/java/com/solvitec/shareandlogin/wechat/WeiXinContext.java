/*
 * Wraps WeChat authorization and web-page sharing around one application context and one pair of
 * app credentials. login asks the WeChat SDK for an auth code. A non-OK result shows a toast and
 * sends WHAT_LOGIN_FAIL. An OK result starts a thread that trades the code through getLoginToken
 * and then sends either WHAT_LOGIN_TOKEN with the token as obj or WHAT_LOGIN_FAIL. shareWebPage
 * only reports its result as a toast and sends no message.
 */
package com.solvitec.shareandlogin.wechat;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.solvitec.shareandlogin.R;
import com.sylaza.weipinhui.activity.AllLoginActivity;
import com.sylaza.weipinhui.util.Contents;
import com.tencent.mm.sdk.WeChatAuth;
import com.tencent.mm.sdk.WeChatShare;

import org.json.JSONObject;

import java.net.URLEncoder;

/**
 * 微信登录与分享的上下文
 */
public class WeiXinContext {

	/** 登录：handler 收到令牌（obj 为 WechatLoginToken） */
	public static final int WHAT_LOGIN_TOKEN = 101;
	/** 登录失败（已提示） */
	public static final int WHAT_LOGIN_FAIL = 102;

	private Context context;
	private String appId;
	private String appSecret;

	public WeiXinContext(Context context, String appId, String appSecret) {
		// The application context is kept so that this object and its worker thread do not hold on
		// to an activity.
		this.context = context.getApplicationContext();
		this.appId = appId;
		this.appSecret = appSecret;
	}

	/**
	 * 微信授权登录：授权码在后台换成令牌，结果发给 handler
	 */
	public void login(final Handler handler) {
		WeChatAuth.sendAuth(context, appId, "snsapi_userinfo", new WeChatAuth.Callback() {
			@Override
			public void onResp(int errCode, final String code) {
				if (errCode != WeChatAuth.ERR_OK) {
					Toast.makeText(context, errCode == WeChatAuth.ERR_USER_CANCEL ? R.string.weixin_login_cancel
							: errCode == WeChatAuth.ERR_AUTH_DENIED ? R.string.weixin_login_denied
							: R.string.weixin_login_unknown, Toast.LENGTH_SHORT).show();
					handler.sendEmptyMessage(WHAT_LOGIN_FAIL);
					return;
				}
				// The exchange runs on its own thread because getLoginToken waits for the
				// wechatGet reply.
				new Thread() {
					@Override
					public void run() {
						WechatLoginToken token = getLoginToken(code);
						if (token == null) {
							// The toast is posted to the handler because this code runs on the
							// worker thread, and it is queued before the fail message on the same
							// handler.
							handler.post(new Runnable() {
								@Override
								public void run() {
									Toast.makeText(context, R.string.wechat_auth_fail, Toast.LENGTH_SHORT).show();
								}
							});
							handler.sendEmptyMessage(WHAT_LOGIN_FAIL);
						} else {
							handler.obtainMessage(WHAT_LOGIN_TOKEN, token).sendToTarget();
						}
					}
				}.start();
			}
		});
	}

	/**
	 * 分享网页到微信好友，toMoments 为 true 时分享到朋友圈；结果以提示告诉用户
	 */
	public void shareWebPage(String title, String description, String url, boolean toMoments) {
		WeChatShare.sendWebPage(context, appId, title, description, url,
				toMoments ? WeChatShare.SCENE_TIMELINE : WeChatShare.SCENE_SESSION, new WeChatAuth.Callback() {
			@Override
			public void onResp(int errCode, String code) {
				Toast.makeText(context, errCode == WeChatAuth.ERR_OK ? R.string.weixin_share_success
						: errCode == WeChatAuth.ERR_USER_CANCEL ? R.string.weixin_share_cancel
						: errCode == WeChatAuth.ERR_AUTH_DENIED ? R.string.weixin_share_denied
						: R.string.weixin_share_unknown, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/** 以授权码换令牌（地址取自服务器设置），失败返回 null */
	private WechatLoginToken getLoginToken(String code) {
		try {
			// Each query value is URL-encoded as UTF-8, so characters such as & or = in a value
			// cannot break the query.
			JSONObject reply = new JSONObject(AllLoginActivity.wechatGet(Contents.domain + "sns/oauth2/access_token?appid="
					+ URLEncoder.encode(appId, "UTF-8") + "&secret=" + URLEncoder.encode(appSecret, "UTF-8")
					+ "&code=" + URLEncoder.encode(code, "UTF-8") + "&grant_type=authorization_code"));
			if (!reply.has("access_token")) {
				return null;
			}
			WechatLoginToken token = new WechatLoginToken();
			token.access_token = reply.getString("access_token");
			// openid is read with getString, so a reply with a token but no openid throws and
			// returns null through the catch, while a missing unionid becomes an empty string.
			token.openid = reply.getString("openid");
			token.unionid = reply.optString("unionid");
			return token;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 微信授权登录得到的令牌
	 */
	public static class WechatLoginToken {
		public String access_token;
		public String openid;
		public String unionid;
	}
}
