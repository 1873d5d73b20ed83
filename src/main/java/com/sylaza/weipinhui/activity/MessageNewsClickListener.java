/*
 * Click listener that keeps a GvNewsAdapter and a url from its creator; a static block calls
 * fixHelper.fixfunc at class load, and onClick is declared native.
 */
package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

class MessageNewsClickListener
  implements View.OnClickListener
{
  MessageMainActivity.GvNewsAdapter gvNewsAdapter;
  String url;

  static
  {
    fixHelper.fixfunc(new int[]{325, 326});
  }
  
  MessageNewsClickListener(MessageMainActivity.GvNewsAdapter gvNewsAdapter, String url)
  {
    this.gvNewsAdapter = gvNewsAdapter;
    this.url = url;
  }
  
  public native void onClick(View v);
}
