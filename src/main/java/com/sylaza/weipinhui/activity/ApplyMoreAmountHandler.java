/*
 * Shows the server message from the invite-apply reply and closes ApplyMoreAmountActivity when the
 * reply's state equals the success value; other message types are ignored.
 */
package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.sylaza.weipinhui.http.ZddXHttpApi;
import com.sylaza.weipinhui.util.ToastUtil;

import org.json.JSONObject;

/**
 * Holds a strong reference to the activity. handleMessage runs on the Looper thread this handler
 * was created on.
 */
class ApplyMoreAmountHandler extends Handler {
    ApplyMoreAmountActivity activity;

    static {
        fixHelper.fixfunc(new int[]{3475, 3476});
    }

    ApplyMoreAmountHandler(ApplyMoreAmountActivity activity) {
        this.activity = activity;
    }

    /** 申请提额的应答：提示其消息，成功时关闭界面 */
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == ZddXHttpApi.REQUEST_TYPE_INVITE_APPLY) {
            // obj must already be a JSONObject; unlike AddGoodsHandler, nothing is parsed from a
            // string here.
            JSONObject body = (JSONObject) msg.obj;
            ToastUtil.showToast(body.optString(ZddXHttpApi.RETURN_VALUE_MESSAGE));
            if (ZddXHttpApi.RETURN_VALUE_STATE_SUCCESS.equals(body.optString(ZddXHttpApi.RETURN_VALUE_STATE))) {
                activity.finish();
            }
        }
    }
}
