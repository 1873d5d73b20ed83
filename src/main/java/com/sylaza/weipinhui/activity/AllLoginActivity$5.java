package com.sylaza.weipinhui.activity;

import com.ali.fixHelper;
import com.solvitec.shareandlogin.qq.QQContext;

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
    public native void doComplete(JSONObject jsonObject);
}
