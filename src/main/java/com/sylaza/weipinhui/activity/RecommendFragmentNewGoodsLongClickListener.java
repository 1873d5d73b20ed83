/*
 * A long press on a goods row opens its preview, using the goods object addGoodsView stored under
 * R.id.ll_goods_main.
 */
package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;

import org.json.JSONObject;

class RecommendFragmentNewGoodsLongClickListener
  implements View.OnLongClickListener
{
  RecommendFragmentNew fragment;

  static
  {
    fixHelper.fixfunc(new int[]{991, 992});
  }

  RecommendFragmentNewGoodsLongClickListener(RecommendFragmentNew fragment)
  {
    this.fragment = fragment;
  }

  /**
   * 长按商品：预览
   */
  public boolean onLongClick(View view) {
    RecommendFragmentNew.onPreview(fragment, (JSONObject) view.getTag(R.id.ll_goods_main));
    // Returning true consumes the long press so the row's click does not also fire.
    return true;
  }
}
