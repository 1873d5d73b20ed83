package com.sylaza.weipinhui.activity;

import com.ali.fixHelper;
import com.solvitec.shareandlogin.qq.QQContext;
import com.tencent.connect.UserInfo;

import org.json.JSONObject;

/**
 * Extends QQContext.BaseUiListener and overrides doComplete, which receives the response already
 * as a JSONObject.
 */
class AllLoginActivity$5 extends QQContext.BaseUiListener {
    AllLoginActivity this$0;

    AllLoginActivity$5(AllLoginActivity outer) {
        this.this$0 = outer;
    }

    // 注册由原生代码实现的方法
    static {
        fixHelper.fixfunc(new int[]{3293, 3294});
    }

    @Override
    public void doComplete(JSONObject jsonObject) {
        // 授权应答：保存令牌和 openid，再取用户资料
        QQContext qq = AllLoginActivity.access$1200(this$0);
        qq.initOpenidAndToken(jsonObject);
        AllLoginActivity.access$702(this$0, jsonObject.optString("openid"));
        new UserInfo(this$0, qq.getTencent().getQQToken()).getUserInfo(new AllLoginActivity$5$1(this));
    }
}
