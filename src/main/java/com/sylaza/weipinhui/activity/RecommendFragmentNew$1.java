package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;

import org.json.JSONObject;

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

  /**
   * 长按商品：预览
   */
  public boolean onLongClick(View view) {
    RecommendFragmentNew.access$500(this$0, (JSONObject) view.getTag(R.id.ll_goods_main));
    return true;
  }
}
