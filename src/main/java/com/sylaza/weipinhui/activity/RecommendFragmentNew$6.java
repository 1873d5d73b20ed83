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

  /**
   * 无数据的提示：点击重新请求首页
   */
  public void onClick(View view) {
    view.setVisibility(View.GONE);
    RecommendFragmentNew.access$2800(this$0);
  }
}
