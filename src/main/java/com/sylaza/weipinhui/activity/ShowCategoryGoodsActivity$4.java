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
   * Returning true consumes the long press, so no ordinary click follows it.
   */
  @Override
  public native boolean onLongClick(View view);
}
