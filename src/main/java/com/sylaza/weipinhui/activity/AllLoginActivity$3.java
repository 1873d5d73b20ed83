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
class AllLoginActivity$3 implements Runnable {
    AllLoginActivity this$0;
    WeiXinContext.WechatLoginToken val$wechatLoginToken;

    AllLoginActivity$3(AllLoginActivity outer, WeiXinContext.WechatLoginToken wechatLoginToken) {
        this.this$0 = outer;
        this.val$wechatLoginToken = wechatLoginToken;
    }

    // 注册由原生代码实现的方法
    static {
        fixHelper.fixfunc(new int[]{3179, 3180});
    }

    /** 后台线程：取微信用户资料（昵称、头像、性别），再回主线程由 $3$1 登录 */
    @Override
    public void run() {
        AllLoginActivity.access$702(this$0, val$wechatLoginToken.openid);
        AllLoginActivity.access$502(this$0, val$wechatLoginToken.unionid);
        try {
            JSONObject info = new JSONObject(AllLoginActivity.wechatGet(Contents.domain + "sns/userinfo?access_token="
                    + URLEncoder.encode(val$wechatLoginToken.access_token, "UTF-8") + "&openid="
                    + URLEncoder.encode(val$wechatLoginToken.openid, "UTF-8")));
            AllLoginActivity.access$302(this$0, info.optString("nickname"));
            AllLoginActivity.access$202(this$0, info.optString("headimgurl"));
            AllLoginActivity.access$402(this$0, info.optInt("sex"));
            if (info.has("unionid")) {
                AllLoginActivity.access$502(this$0, info.optString("unionid"));
            }
        } catch (Exception e) {
            // 取不到资料时只用 openid 登录
            e.printStackTrace();
        }
        this$0.runOnUiThread(new AllLoginActivity$3$1(this));
    }
}
