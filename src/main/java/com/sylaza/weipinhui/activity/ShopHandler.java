/*
 * The handler that the shop's tasks are given. It passes every message unchanged to
 * handleShopMessage on the thread that created it, which decides what to do from msg.what.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

class ShopHandler extends Handler
{
  MyShopFragmentNew fragment;

  ShopHandler(MyShopFragmentNew fragment)
  {
    this.fragment = fragment;
  }

  @Override
  @SuppressLint({"NewApi"})
  public void handleMessage(Message message)
  {
    fragment.handleShopMessage(message);
  }
}
