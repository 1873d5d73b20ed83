/*
 * Decides what follows the splash screen when its message arrives: if the guide-shown flag is set
 * in preferences the activity moves on to main or login, otherwise the splash image is hidden and
 * the guide pages are shown.
 */
package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ali.fixHelper;

/**
 * Non-static handler. Queued messages keep the activity reachable through its activity field until handled.
 */
class FirstPageHandler extends Handler {
    FirstPageActivity activity;
    
    FirstPageHandler(FirstPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any message code leads here; what is not checked.
        if (FirstPageActivity.getSharedPreferencesHelper(activity).getBooleanValue(FirstPageActivity.KEY_GUIDE_SHOWN)) {
            FirstPageActivity.startMainOrLogin(activity);
        } else {
            // 首次运行：显示引导页
            FirstPageActivity.getStartImageView(activity).setVisibility(View.GONE);
            FirstPageActivity.getGuidePages(activity).setVisibility(View.VISIBLE);
        }
    }

    static {
        fixHelper.fixfunc(new int[]{623, 624});
    }
}
