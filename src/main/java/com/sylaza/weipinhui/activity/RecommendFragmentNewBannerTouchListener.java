/*
 * Stops the automatic banner and ticker timers while a finger is on the banner and restarts them
 * when the finger lifts or the gesture is cancelled. Returning false leaves the touch to the
 * ViewPager, so swiping still works.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.ali.fixHelper;

class RecommendFragmentNewBannerTouchListener
  implements View.OnTouchListener
{
  RecommendFragmentNew.MyListAdapter adapter;

  static
  {
    fixHelper.fixfunc(new int[]{2877, 2878});
  }

  RecommendFragmentNewBannerTouchListener(RecommendFragmentNew.MyListAdapter adapter)
  {
    this.adapter = adapter;
  }

  @SuppressLint({"ClickableViewAccessibility"})
  public boolean onTouch(View view, MotionEvent event) {
    // 手指按住轮播图时停止自动翻页，松开后继续
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      adapter.fragment().pauseAnimation();
    } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
      adapter.fragment().startAnimation();
    }
    return false;
  }
}
