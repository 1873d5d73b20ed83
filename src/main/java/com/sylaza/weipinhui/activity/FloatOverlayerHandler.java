/*
 * Updates the floating cart view on the UI thread: a cart-amount success message writes msg.arg1
 * as its count, and any other message carrying a Float sets that value as the view's alpha.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.sylaza.weipinhui.added.requesttask.GetCartAmountTask;

import android.view.View;
import android.widget.TextView;

/**
 * Handler bound to the activity. NewApi is suppressed on handleMessage, so its newer-API calls go
 * unchecked.
 */
class FloatOverlayerHandler extends Handler {
    FloatOverlayerActivity activity;

    static {
        fixHelper.fixfunc(new int[]{4602, 4603});
    }

    FloatOverlayerHandler(FloatOverlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint(value={"NewApi"})
    public void handleMessage(Message msg) {
        // The count branch casts this view to TextView, so the trolley view must be a TextView for
        // that message.
        View trolley = FloatOverlayerActivity.getTrolleyView(activity);
        if (msg.what == GetCartAmountTask.GET_CART_AMOUNT_SUCCESS) {
            // 购物车浮层上的数量
            ((TextView) trolley).setText(String.valueOf(msg.arg1));
        } else if (msg.obj instanceof Float) {
            // 滑动时浮层变淡，停下后恢复
            trolley.setAlpha((Float) msg.obj);
        }
    }
}
