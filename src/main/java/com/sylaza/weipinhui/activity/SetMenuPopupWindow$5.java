package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class SetMenuPopupWindow$5
  extends Handler
{
  /**
   * A queued message holds this Handler, which holds the popup, until the message is handled.
   */
  SetMenuPopupWindow this$0;
  
  static
  {
    fixHelper.fixfunc(new int[] { 779, 780 });
  }
  
  SetMenuPopupWindow$5(SetMenuPopupWindow outer)
  {
    this$0 = outer;
  }
  
  @Override
  public native void handleMessage(Message message);
}
