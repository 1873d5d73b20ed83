/*
 * Delivers the home-page layout result to RecommendFragmentNew. A string builds the page, and null
 * shows the no-data layout, whose click listener retries the request.
 */
package com.sylaza.weipinhui.activity;

import android.content.Context;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;
import com.sylaza.weipinhui.added.ui.homepage.HomeDataRequestAsyncTask;

class RecommendFragmentNewHomeDataTask extends HomeDataRequestAsyncTask
{
  RecommendFragmentNew fragment;

  static
  {
    fixHelper.fixfunc(new int[]{1093, 1094, 1095, 1096});
  }

  RecommendFragmentNewHomeDataTask(RecommendFragmentNew fragment, Context context)
  {
    // super(context) runs first, so fragment is still null inside the superclass constructor;
    // overrides called from there would see null.
    super(context);
    this.fragment = fragment;
  }

  protected void onPostExecute(Object result) {
    // The cast makes Java pick the String overload below instead of recursing into this one; a
    // null result still gets through the cast.
    onPostExecute((String) result);
  }

  /**
   * 首页布局数据取回：建列表；失败时显示无数据的提示（点击重试）
   */
  protected void onPostExecute(String result) {
    // The task reference is cleared before either branch runs.
    RecommendFragmentNew.setHomeDataRequestTask(fragment, null);
    if (result != null) {
      RecommendFragmentNew.convertHomePageData(fragment, result);
    } else {
      RecommendFragmentNew.getPullView(fragment).onRefreshComplete();
      fragment.getView().findViewById(R.id.no_data_layout).setVisibility(View.VISIBLE);
      Activity context = RecommendFragmentNew.getContext(fragment);
      Toast.makeText(context, context.getString(R.string.homepage_request_failed), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Empty with no super call, so any superclass onPreExecute work is skipped.
   */
  protected void onPreExecute() {
  }
}
