package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

/**
 * A queued message holds this Handler and, through this$0, the activity until it is handled.
 */
class ShowCategoryGoodsActivity$2
  extends Handler
{
  ShowCategoryGoodsActivity this$0;
  
  static
  {
    fixHelper.fixfunc(new int[] { 657, 658 });
  }
  
  ShowCategoryGoodsActivity$2(ShowCategoryGoodsActivity outer)
  {
    this$0 = outer;
  }
  
  @Override
  public native void handleMessage(Message message);
}
