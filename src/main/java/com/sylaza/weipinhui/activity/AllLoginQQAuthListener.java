/*
 * Handles the QQ authorization reply for AllLoginActivity. It stores the token and openid, then
 * requests the QQ user profile, whose result goes to AllLoginQQUserInfoListener.
 */
package com.sylaza.weipinhui.activity;

import com.ali.fixHelper;
import com.solvitec.shareandlogin.qq.QQContext;
import com.tencent.connect.UserInfo;

import org.json.JSONObject;

/**
 * Extends QQContext.BaseUiListener and overrides doComplete, which receives the response already
 * as a JSONObject.
 */
class AllLoginQQAuthListener extends QQContext.BaseUiListener {
    AllLoginActivity activity;

    AllLoginQQAuthListener(AllLoginActivity activity) {
        this.activity = activity;
    }

    static {
        fixHelper.fixfunc(new int[]{3293, 3294});
    }

    @Override
    public void doComplete(JSONObject jsonObject) {
        // 授权应答：保存令牌和 openid，再取用户资料
        QQContext qq = AllLoginActivity.getQQContext(activity);
        qq.initOpenidAndToken(jsonObject);
        AllLoginActivity.setOpenId(activity, jsonObject.optString("openid"));
        // initOpenidAndToken must run first so that getQQToken carries the new token into the
        // UserInfo request.
        new UserInfo(activity, qq.getTencent().getQQToken()).getUserInfo(new AllLoginQQUserInfoListener(this));
    }
}
