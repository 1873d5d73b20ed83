package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

class ShowCategoryGoodsActivity$4
  implements View.OnLongClickListener
{
  ShowCategoryGoodsActivity this$0;
  
  static
  {
    fixHelper.fixfunc(new int[] { 580, 581 });
  }
  
  ShowCategoryGoodsActivity$4(ShowCategoryGoodsActivity outer)
  {
    this$0 = outer;
  }
  
  /**
   * 长按商品行：预览这件商品（行的标签是行号）。
   * Returning true consumes the long press, so no ordinary click follows it.
   */
  @Override
  public boolean onLongClick(View view)
  {
    this$0.onPreview((Integer) view.getTag());
    return true;
  }
}
