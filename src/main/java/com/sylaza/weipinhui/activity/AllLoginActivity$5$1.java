package com.sylaza.weipinhui.activity;

import com.ali.fixHelper;
import com.tencent.tauth.IUiListener;
import com.sylaza.weipinhui.util.ToastUtil;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ listener nested in AllLoginActivity$5. onComplete receives the response as a plain Object, so
 * it must be cast before use.
 */
class AllLoginActivity$5$1 implements IUiListener {
    AllLoginActivity$5 this$1;

    AllLoginActivity$5$1(AllLoginActivity$5 outer) {
        this.this$1 = outer;
    }

    // 注册由原生代码实现的方法
    static {
        fixHelper.fixfunc(new int[]{1153, 1154, 1155, 1156});
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onComplete(Object response) {
        // 用户资料：昵称、头像、性别（男 1，其余 2），然后以 QQ（3）登录
        AllLoginActivity activity = this$1.this$0;
        if (AllLoginActivity.access$600(activity)) {
            return;
        }
        JSONObject info = (JSONObject) response;
        AllLoginActivity.access$302(activity, info.optString("nickname"));
        AllLoginActivity.access$202(activity, info.optString("figureurl_qq_2"));
        AllLoginActivity.access$402(activity, "男".equals(info.optString("gender")) ? 1 : 2);
        AllLoginActivity.access$800(activity, "3", AllLoginActivity.access$700(activity), "",
                AllLoginActivity.access$200(activity), AllLoginActivity.access$300(activity),
                String.valueOf(AllLoginActivity.access$400(activity)));
    }

    @Override
    public void onError(UiError uiError) {
        ToastUtil.showToast(uiError.errorMessage);
    }
}
