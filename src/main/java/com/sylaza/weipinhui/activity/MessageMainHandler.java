/*
 * Handler subclass bound to a MessageMainActivity; fixHelper.fixfunc runs once at class load, and
 * handleMessage is declared native.
 */
package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class MessageMainHandler
  extends Handler
{
  MessageMainActivity activity;

  static
  {
    fixHelper.fixfunc(new int[]{3568, 3569});
  }
  
  MessageMainHandler(MessageMainActivity activity)
  {
    this.activity = activity;
  }
  
  public native void handleMessage(Message msg);
}
