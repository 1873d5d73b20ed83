package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

/**
 * Non-static Handler: pending messages keep the activity alive until they are handled or removed.
 */
class SettingsActivity$1
  extends Handler
{
  SettingsActivity this$0;
  
  static
  {
    fixHelper.fixfunc(new int[] { 4440, 4441 });
  }
  
  SettingsActivity$1(SettingsActivity outer)
  {
    this$0 = outer;
  }
  
  @Override
  public native void handleMessage(Message message);
}
