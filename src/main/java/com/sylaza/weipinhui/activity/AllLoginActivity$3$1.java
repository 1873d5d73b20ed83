package com.sylaza.weipinhui.activity;

import com.ali.fixHelper;

/**
 * Runnable nested in AllLoginActivity$3. It reaches the activity through this$1.this$0.
 */
class AllLoginActivity$3$1 implements Runnable {
    AllLoginActivity$3 this$1;

    AllLoginActivity$3$1(AllLoginActivity$3 outer) {
        this.this$1 = outer;
    }

    // 注册由原生代码实现的方法
    static {
        fixHelper.fixfunc(new int[]{2276, 2277});
    }

    /** 主线程：以微信（1）登录 */
    @Override
    public void run() {
        AllLoginActivity activity = this$1.this$0;
        if (AllLoginActivity.access$600(activity)) {
            return;
        }
        AllLoginActivity.access$800(activity, "1", AllLoginActivity.access$700(activity),
                AllLoginActivity.access$500(activity), AllLoginActivity.access$200(activity),
                AllLoginActivity.access$300(activity), String.valueOf(AllLoginActivity.access$400(activity)));
    }
}
