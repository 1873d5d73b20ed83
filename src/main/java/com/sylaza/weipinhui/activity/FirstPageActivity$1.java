package com.sylaza.weipinhui.activity;

import com.ali.fixHelper;
import com.tencent.android.tpush.XGIOperateCallback;

/**
 * Push SDK result callback. onFail gets an error code and message, onSuccess a flag. Both keep the
 * activity via this$0.
 */
class FirstPageActivity$1 implements XGIOperateCallback {
    FirstPageActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{719, 720, 721});
    }

    FirstPageActivity$1(FirstPageActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onFail(Object data, int errCode, String msg) {
        // REGISTER_FAIL
        FirstPageActivity.access$000(this$0).obtainMessage(1, errCode + ": " + msg).sendToTarget();
    }

    @Override
    public void onSuccess(Object data, int flag) {
        // REGISTER_SUCCESS，data 为设备token
        FirstPageActivity.access$000(this$0).obtainMessage(0, data).sendToTarget();
    }
}
