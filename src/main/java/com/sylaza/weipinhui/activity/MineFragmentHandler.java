/*
 * Handler subclass bound to a MineFragment; the static block calls fixHelper.fixfunc at class
 * load, and handleMessage is declared native.
 */
package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class MineFragmentHandler
  extends Handler
{
  MineFragment fragment;

  static
  {
    fixHelper.fixfunc(new int[]{4374, 4375});
  }
  
  MineFragmentHandler(MineFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public native void handleMessage(Message msg);
}
