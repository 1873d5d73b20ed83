package com.solvitec.shareandlogin.wechat;

/**
 * 微信登录与分享的上下文
 */
public class WeiXinContext {

	/**
	 * 微信授权登录得到的令牌
	 */
	public static class WechatLoginToken {
		public String access_token;
		public String openid;
		public String unionid;
	}
}
