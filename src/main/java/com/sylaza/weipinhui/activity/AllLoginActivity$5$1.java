package com.sylaza.weipinhui.activity;

import com.ali.fixHelper;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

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
    public native void onCancel();

    @Override
    public native void onComplete(Object response);

    @Override
    public native void onError(UiError uiError);
}
