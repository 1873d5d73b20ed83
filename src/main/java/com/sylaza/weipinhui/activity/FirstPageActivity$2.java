package com.sylaza.weipinhui.activity;

import com.ali.fixHelper;

/**
 * Task holding the activity. While it waits to run, the activity stays reachable.
 */
class FirstPageActivity$2 implements Runnable {
    FirstPageActivity this$0;

    FirstPageActivity$2(FirstPageActivity activity) {
        this$0 = activity;
    }

    @Override
    public void run() {
        // 启动图时间到
        FirstPageActivity.access$100(this$0).sendEmptyMessage(0);
    }

    static {
        fixHelper.fixfunc(new int[]{687, 688});
    }
}
