package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

class ShowCategoryGoodsLongClickListener
  implements View.OnLongClickListener
{
  ShowCategoryGoodsActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 580, 581 });
  }
  
  ShowCategoryGoodsLongClickListener(ShowCategoryGoodsActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * 长按商品行：预览这件商品（行的标签是行号）。
   * Returning true consumes the long press, so no ordinary click follows it.
   */
  @Override
  public boolean onLongClick(View view)
  {
    activity.onPreview((Integer) view.getTag());
    return true;
  }
}
