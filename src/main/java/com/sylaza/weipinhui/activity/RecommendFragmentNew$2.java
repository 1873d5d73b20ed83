package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;

import org.json.JSONObject;

class RecommendFragmentNew$2
  implements View.OnClickListener
{
  /**
   * Set once in the constructor; the listener keeps the fragment reachable while registered.
   */
  RecommendFragmentNew this$0;

  static
  {
    fixHelper.fixfunc(new int[]{964, 965});
  }

  RecommendFragmentNew$2(RecommendFragmentNew fragment)
  {
    this.this$0 = fragment;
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
          this$0.addGoodsId = goodsId;
          RecommendFragmentNew.access$700(this$0, goodsId);
          break;
        case R.id.delete_product:
          this$0.onDelete(goodsId);
          break;
        case R.id.share_product:
          RecommendFragmentNew.access$600(this$0, goodsId);
          break;
        default:
          RecommendFragmentNew.access$3800(this$0, goods);
          break;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
