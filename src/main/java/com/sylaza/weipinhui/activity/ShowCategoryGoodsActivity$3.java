package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;

class ShowCategoryGoodsActivity$3
  implements View.OnClickListener
{
  ShowCategoryGoodsActivity this$0;
  
  static
  {
    fixHelper.fixfunc(new int[] { 617, 618 });
  }
  
  /**
   * Stores the activity once. The native onClick reaches it only through this$0.
   */
  ShowCategoryGoodsActivity$3(ShowCategoryGoodsActivity outer)
  {
    this$0 = outer;
  }
  
  // 商品行上的加入店铺、从店铺删除、分享
  @Override
  public void onClick(View view)
  {
    int position = (Integer) view.getTag();
    if (view.getId() == R.id.purchase) {
      ShowCategoryGoodsActivity.access$1400(this$0, position);
    } else if (view.getId() == R.id.delete_product) {
      this$0.onDelete(position);
    } else if (view.getId() == R.id.share_product) {
      ShowCategoryGoodsActivity.access$1300(this$0, position);
    }
  }
}
