package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

class RecommendFragmentNew$6
  implements View.OnClickListener
{
  /**
   * Set once in the constructor; the listener keeps the fragment reachable while registered.
   */
  RecommendFragmentNew this$0;

  static
  {
    fixHelper.fixfunc(new int[]{1043, 1044});
  }

  RecommendFragmentNew$6(RecommendFragmentNew fragment)
  {
    this.this$0 = fragment;
  }

  public native void onClick(View view);
}
