/*
 * Receives the QQ user profile, copies the nickname, avatar url and gender into AllLoginActivity,
 * and starts the third-party login with type "3". Errors are shown as a toast, and a cancel does
 * nothing.
 */
package com.sylaza.weipinhui.activity;

import com.ali.fixHelper;
import com.tencent.tauth.IUiListener;
import com.sylaza.weipinhui.util.ToastUtil;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ listener nested in AllLoginQQAuthListener. onComplete receives the response as a plain Object, so
 * it must be cast before use.
 */
class AllLoginQQUserInfoListener implements IUiListener {
    AllLoginQQAuthListener authListener;

    AllLoginQQUserInfoListener(AllLoginQQAuthListener authListener) {
        this.authListener = authListener;
    }

    static {
        fixHelper.fixfunc(new int[]{1153, 1154, 1155, 1156});
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onComplete(Object response) {
        // 用户资料：昵称、头像、性别（男 1，其余 2），然后以 QQ（3）登录
        AllLoginActivity activity = authListener.activity;
        // The profile can arrive after the user has left the screen, and a destroyed activity
        // skips the login.
        if (AllLoginActivity.isDestroyed(activity)) {
            return;
        }
        JSONObject info = (JSONObject) response;
        AllLoginActivity.setNickname(activity, info.optString("nickname"));
        AllLoginActivity.setHeadImgUrl(activity, info.optString("figureurl_qq_2"));
        // Gender is 1 only for the exact string "男"; any other value, including an empty one,
        // becomes 2.
        AllLoginActivity.setGender(activity, "男".equals(info.optString("gender")) ? 1 : 2);
        // The unionid argument is an empty string for QQ.
        AllLoginActivity.thirdPartyLogin(activity, "3", AllLoginActivity.getOpenId(activity), "",
                AllLoginActivity.getHeadImgUrl(activity), AllLoginActivity.getNickname(activity),
                String.valueOf(AllLoginActivity.getGender(activity)));
    }

    @Override
    public void onError(UiError uiError) {
        ToastUtil.showToast(uiError.errorMessage);
    }
}
