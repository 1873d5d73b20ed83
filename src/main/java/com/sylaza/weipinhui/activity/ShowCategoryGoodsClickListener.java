/*
 * Dispatches clicks on a goods row's buttons to the category activity. The view's tag is the row
 * position, and the view id selects add to shop, delete or share.
 */
package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;

class ShowCategoryGoodsClickListener
  implements View.OnClickListener
{
  ShowCategoryGoodsActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 617, 618 });
  }
  
  /**
   * Stores the activity once. onClick reaches it only through this field.
   */
  ShowCategoryGoodsClickListener(ShowCategoryGoodsActivity activity)
  {
    this.activity = activity;
  }
  
  // 商品行上的加入店铺、从店铺删除、分享
  @Override
  public void onClick(View view)
  {
    // The tag must be an Integer, because a missing tag fails when unboxed. Ids other than the
    // three below do nothing.
    int position = (Integer) view.getTag();
    if (view.getId() == R.id.purchase) {
      ShowCategoryGoodsActivity.onAddGoods(activity, position);
    } else if (view.getId() == R.id.delete_product) {
      activity.onDelete(position);
    } else if (view.getId() == R.id.share_product) {
      ShowCategoryGoodsActivity.shareAppGoods(activity, position);
    }
  }
}
