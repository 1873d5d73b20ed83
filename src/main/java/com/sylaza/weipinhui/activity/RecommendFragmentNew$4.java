package com.sylaza.weipinhui.activity;

import android.content.Context;

import com.ali.fixHelper;
import com.sylaza.weipinhui.added.ui.homepage.HomeDataRequestAsyncTask;

class RecommendFragmentNew$4 extends HomeDataRequestAsyncTask
{
  RecommendFragmentNew this$0;

  static
  {
    fixHelper.fixfunc(new int[]{1093, 1094, 1095, 1096});
  }

  RecommendFragmentNew$4(RecommendFragmentNew fragment, Context context)
  {
    // super(context) runs first, so this$0 is still null inside the superclass constructor;
    // overrides called from there would see null.
    super(context);
    this.this$0 = fragment;
  }

  protected native void onPostExecute(Object result);

  protected native void onPostExecute(String result);

  protected native void onPreExecute();
}
