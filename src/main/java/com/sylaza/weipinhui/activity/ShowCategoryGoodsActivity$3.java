package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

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
  
  @Override
  public native void onClick(View view);
}
