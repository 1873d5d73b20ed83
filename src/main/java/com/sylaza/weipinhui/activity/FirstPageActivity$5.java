package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ali.fixHelper;

/**
 * Non-static handler. Queued messages keep the activity reachable through this$0 until handled.
 */
class FirstPageActivity$5 extends Handler {
    FirstPageActivity this$0;
    
    FirstPageActivity$5(FirstPageActivity activity) {
        this$0 = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (FirstPageActivity.access$200(this$0).getBooleanValue(FirstPageActivity.KEY_GUIDE_SHOWN)) {
            FirstPageActivity.access$600(this$0);
        } else {
            // 首次运行：显示引导页
            FirstPageActivity.access$500(this$0).setVisibility(View.GONE);
            FirstPageActivity.access$400(this$0).setVisibility(View.VISIBLE);
        }
    }

    static {
        fixHelper.fixfunc(new int[]{623, 624});
    }
}
