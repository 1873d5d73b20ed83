package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

class RecommendFragmentNew$1
  implements View.OnLongClickListener
{
  /**
   * Set once in the constructor; the listener keeps the fragment reachable while registered.
   */
  RecommendFragmentNew this$0;

  static
  {
    fixHelper.fixfunc(new int[]{991, 992});
  }

  RecommendFragmentNew$1(RecommendFragmentNew fragment)
  {
    this.this$0 = fragment;
  }

  public native boolean onLongClick(View view);
}
