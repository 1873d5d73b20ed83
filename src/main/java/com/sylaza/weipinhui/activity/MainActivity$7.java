package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

/**
 * Handler holding the activity. handleMessage is native, with no Java body.
 */
class MainActivity$7
  extends Handler
{
  MainActivity activity;

  static
  {
    // Runs once on class load, before the constructor.
    fixHelper.fixfunc(new int[]{2731, 2732});
  }
  
  MainActivity$7(MainActivity activity)
  {
    this.activity = activity;
  }
  
  public native void handleMessage(Message msg);
}
