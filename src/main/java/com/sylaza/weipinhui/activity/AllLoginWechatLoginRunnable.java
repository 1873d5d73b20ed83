/*
 * Runs on the main thread after AllLoginWechatUserInfoRunnable has filled in the WeChat profile.
 * It starts the third-party login with type "1" from the openid, unionid, avatar, nickname and
 * gender stored on AllLoginActivity.
 */
package com.sylaza.weipinhui.activity;

import com.ali.fixHelper;

/**
 * Runnable nested in AllLoginWechatUserInfoRunnable. It reaches the activity through userInfoRunnable.activity.
 */
class AllLoginWechatLoginRunnable implements Runnable {
    AllLoginWechatUserInfoRunnable userInfoRunnable;

    AllLoginWechatLoginRunnable(AllLoginWechatUserInfoRunnable userInfoRunnable) {
        this.userInfoRunnable = userInfoRunnable;
    }

    static {
        fixHelper.fixfunc(new int[]{2276, 2277});
    }

    /** 主线程：以微信（1）登录 */
    @Override
    public void run() {
        AllLoginActivity activity = userInfoRunnable.activity;
        // The profile fetch can end after the screen is closed, so a destroyed activity stops
        // here.
        if (AllLoginActivity.isDestroyed(activity)) {
            return;
        }
        AllLoginActivity.thirdPartyLogin(activity, "1", AllLoginActivity.getOpenId(activity),
                AllLoginActivity.getUnionId(activity), AllLoginActivity.getHeadImgUrl(activity),
                AllLoginActivity.getNickname(activity), String.valueOf(AllLoginActivity.getGender(activity)));
    }
}
