/*
 * Runnable posted by FirstPageActivity.init after SPLASH_DELAY; when it runs, it sends an empty
 * message with what 0 to the activity's handler.
 */
package com.sylaza.weipinhui.activity;

import com.ali.fixHelper;

class FirstPageSplashRunnable implements Runnable {
    FirstPageActivity activity;

    FirstPageSplashRunnable(FirstPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 启动图时间到
        FirstPageActivity.getHandler(activity).sendEmptyMessage(0);
    }

    static {
        fixHelper.fixfunc(new int[]{687, 688});
    }
}
