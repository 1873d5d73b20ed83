/*
 * Fetches the WeChat user profile for one login token on a background thread and stores the
 * results on AllLoginActivity. It then hands off to AllLoginWechatLoginRunnable on the main
 * thread.
 */
package com.sylaza.weipinhui.activity;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.Contents;
import com.solvitec.shareandlogin.wechat.WeiXinContext;

import org.json.JSONObject;

import java.net.URLEncoder;

/**
 * Runnable carrying one WeChat login token captured at construction. That token stays fixed for
 * this instance.
 */
class AllLoginWechatUserInfoRunnable implements Runnable {
    AllLoginActivity activity;
    WeiXinContext.WechatLoginToken wechatLoginToken;

    AllLoginWechatUserInfoRunnable(AllLoginActivity activity, WeiXinContext.WechatLoginToken wechatLoginToken) {
        this.activity = activity;
        this.wechatLoginToken = wechatLoginToken;
    }

    static {
        fixHelper.fixfunc(new int[]{3179, 3180});
    }

    /** 后台线程：取微信用户资料（昵称、头像、性别），再回主线程由 AllLoginWechatLoginRunnable 登录 */
    @Override
    public void run() {
        // openid and unionid are stored before the request, so they are set even when the fetch
        // fails.
        AllLoginActivity.setOpenId(activity, wechatLoginToken.openid);
        AllLoginActivity.setUnionId(activity, wechatLoginToken.unionid);
        try {
            JSONObject info = new JSONObject(AllLoginActivity.wechatGet(Contents.domain + "sns/userinfo?access_token="
                    + URLEncoder.encode(wechatLoginToken.access_token, "UTF-8") + "&openid="
                    + URLEncoder.encode(wechatLoginToken.openid, "UTF-8")));
            AllLoginActivity.setNickname(activity, info.optString("nickname"));
            AllLoginActivity.setHeadImgUrl(activity, info.optString("headimgurl"));
            // sex is stored as the number the reply holds, and a missing field gives 0.
            AllLoginActivity.setGender(activity, info.optInt("sex"));
            // A unionid in the profile replaces the one from the token; without it, the token's
            // value stays.
            if (info.has("unionid")) {
                AllLoginActivity.setUnionId(activity, info.optString("unionid"));
            }
        } catch (Exception e) {
            // 取不到资料时只用 openid 登录
            e.printStackTrace();
        }
        // This runs after both success and failure, so the login uses whatever fields were set.
        activity.runOnUiThread(new AllLoginWechatLoginRunnable(this));
    }
}
