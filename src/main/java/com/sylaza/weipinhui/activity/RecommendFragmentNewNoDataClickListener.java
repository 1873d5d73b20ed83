/*
 * Tapping the no-data hint hides it and requests the home data again.
 */
package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

class RecommendFragmentNewNoDataClickListener
  implements View.OnClickListener
{
  RecommendFragmentNew fragment;

  static
  {
    fixHelper.fixfunc(new int[]{1043, 1044});
  }

  RecommendFragmentNewNoDataClickListener(RecommendFragmentNew fragment)
  {
    this.fragment = fragment;
  }

  /**
   * 无数据的提示：点击重新请求首页
   */
  public void onClick(View view) {
    view.setVisibility(View.GONE);
    // Starts nothing while the fragment's home data task field is still set.
    RecommendFragmentNew.getHomePageData(fragment);
  }
}
