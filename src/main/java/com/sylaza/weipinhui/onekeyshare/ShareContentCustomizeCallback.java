/*
 * Callback that gets a Platform and its ShareParams to customise shared content.
 */
package com.sylaza.weipinhui.onekeyshare;

import cn.sharesdk.framework.Platform;

/** 自定义分享内容的回调 */
public interface ShareContentCustomizeCallback {
	public void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
