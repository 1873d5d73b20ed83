/*
 * Scroll listener that subclasses attach to their list. Scroll positions go to activity.onScroll,
 * which shows or hides the back-to-top button. State changes send the activity's handler a message
 * with what 0 and a Float in obj: 1f when the list is idle, 0.3f while it moves.
 */
package com.sylaza.weipinhui.activity;

import android.widget.AbsListView;

import com.ali.fixHelper;
import android.os.Handler;

class FloatOverlayerScrollListener implements AbsListView.OnScrollListener {
    FloatOverlayerActivity activity;
    
    FloatOverlayerScrollListener(FloatOverlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Handler handler = FloatOverlayerActivity.getHandler(activity);
        // For example, a fling sends 0.3f and coming to rest sends 1f; obj holds a boxed Float.
        handler.sendMessage(handler.obtainMessage(0, scrollState == SCROLL_STATE_IDLE ? 1f : 0.3f));
    }
    
    @Override
    public void onScroll(AbsListView view, final int firstVisibleItem, final int visibleItemCount, int totalItemCount) {
        activity.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    static {
        fixHelper.fixfunc(new int[]{4673, 4674, 4675});
    }
}
