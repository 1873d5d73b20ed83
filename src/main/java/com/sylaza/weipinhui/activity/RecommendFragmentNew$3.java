package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class RecommendFragmentNew$3 extends Handler
{
  /**
   * A strong fragment reference, so pending messages keep the fragment alive until handled or
   * removed.
   */
  RecommendFragmentNew this$0;

  static
  {
    fixHelper.fixfunc(new int[]{1133, 1134});
  }

  RecommendFragmentNew$3(RecommendFragmentNew fragment)
  {
    this.this$0 = fragment;
  }

  @SuppressLint({"NewApi"})
  public native void handleMessage(Message message);
}
