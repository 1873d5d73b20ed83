/*
 * Handles messages for the main screen on its thread: a cart-amount success refreshes the cart
 * badge through setCartNum, while store info and any other code cause no action.
 */
package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.sylaza.weipinhui.added.requesttask.GetCartAmountTask;
import com.sylaza.weipinhui.task.GetStoreTask;

/**
 * 主界面的 Handler：店铺信息与购物车数量。
 */
class MainActivityHandler
  extends Handler
{
  MainActivity activity;

  static
  {
    // Runs once on class load, before the constructor.
    fixHelper.fixfunc(new int[]{2731, 2732});
  }
  
  MainActivityHandler(MainActivity activity)
  {
    this.activity = activity;
  }
  
  public void handleMessage(Message msg) {
    switch (msg.what) {
      // Store info needs no action on this screen.
      case GetStoreTask.STORE_INFO:
        break;
      // 购物车数量已取回，刷新角标
      case GetCartAmountTask.GET_CART_AMOUNT_SUCCESS:
        activity.setCartNum();
        break;
    }
  }
}
