package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

/**
 * Handler created in the activity constructor. handleMessage runs on the Looper it was bound to
 * there.
 */
class AddGoodsActivity2$7 extends Handler {
    AddGoodsActivity2 this$0;

    AddGoodsActivity2$7(AddGoodsActivity2 outer) {
        this.this$0 = outer;
    }

    // 注册由原生代码实现的方法
    static {
        fixHelper.fixfunc(new int[]{810, 811});
    }

    @Override
    public native void handleMessage(Message message);
}
