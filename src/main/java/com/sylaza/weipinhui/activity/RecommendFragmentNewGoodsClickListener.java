/*
 * Dispatches clicks inside a goods row by view id, reading the goods JSON stored as the row tag
 * under ll_goods_main.
 */
package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;

import org.json.JSONObject;

class RecommendFragmentNewGoodsClickListener
  implements View.OnClickListener
{
  /**
   * Set once in the constructor; the listener keeps the fragment reachable while registered.
   */
  RecommendFragmentNew fragment;

  static
  {
    fixHelper.fixfunc(new int[]{964, 965});
  }

  RecommendFragmentNewGoodsClickListener(RecommendFragmentNew fragment)
  {
    this.fragment = fragment;
  }

  /**
   * 商品行：点击预览、加入店铺、从店铺删除、分享
   */
  public void onClick(View view) {
    JSONObject goods = (JSONObject) view.getTag(R.id.ll_goods_main);
    try {
      int goodsId = goods.getInt("id");
      switch (view.getId()) {
        case R.id.purchase:
          // addGoodsId is set before the add request, so the add-success case in
          // RecommendFragmentNewHandler refreshes this goods item.
          fragment.addGoodsId = goodsId;
          RecommendFragmentNew.onAddGoods(fragment, goodsId);
          break;
        case R.id.delete_product:
          fragment.onDelete(goodsId);
          break;
        case R.id.share_product:
          RecommendFragmentNew.shareAppGoods(fragment, goodsId);
          break;
        default:
          RecommendFragmentNew.onClickItem(fragment, goods);
          break;
      }
    } catch (Exception e) {
      // A row without a tag, or without an integer id, only logs the exception here, and the click
      // is ignored.
      e.printStackTrace();
    }
  }
}
