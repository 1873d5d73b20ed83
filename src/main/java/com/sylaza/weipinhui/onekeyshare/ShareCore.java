/*
 * Names the platforms that are shared through their own client apps.
 */
package com.sylaza.weipinhui.onekeyshare;

/** 分享核心：判断平台是否用客户端直接分享 */
public class ShareCore {

	/** 微信、朋友圈、QQ、QQ空间由客户端分享，不进编辑页 */
	public static boolean isUseClientToShare(String platform) {
		// Matching is exact and case-sensitive, and null gives false.
		return "Wechat".equals(platform) || "WechatMoments".equals(platform)
				|| "QQ".equals(platform) || "QZone".equals(platform);
	}
}
