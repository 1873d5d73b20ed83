package com.sylaza.weipinhui.activity;

import com.ali.fixHelper;
import com.tencent.android.tpush.XGIOperateCallback;

/**
 * Push SDK result callback. onFail gets an error code and message, onSuccess a flag. Both reach the
 * activity through its activity field.
 */
class FirstPagePushRegisterCallback implements XGIOperateCallback {
    FirstPageActivity activity;

    static {
        fixHelper.fixfunc(new int[]{719, 720, 721});
    }

    FirstPagePushRegisterCallback(FirstPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Object data, int errCode, String msg) {
        FirstPageActivity.getPushHandler(activity).obtainMessage(FirstPageActivity.REGISTER_FAIL, errCode + ": " + msg).sendToTarget();
    }

    @Override
    public void onSuccess(Object data, int flag) {
        // data 为设备token
        FirstPageActivity.getPushHandler(activity).obtainMessage(FirstPageActivity.REGISTER_SUCCESS, data).sendToTarget();
    }
}
