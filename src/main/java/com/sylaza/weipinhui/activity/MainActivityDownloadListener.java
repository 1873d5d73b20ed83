/*
 * Keeps the activity, dialog and url given at construction, for the update dialog's button click
 * to use.
 */
package com.sylaza.weipinhui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ali.fixHelper;

/**
 * 更新对话框的确定按钮：用浏览器打开下载地址并关闭对话框。
 */
class MainActivityDownloadListener
  implements View.OnClickListener
{
  MainActivity activity;
  Dialog dialog;
  String url;

  static
  {
    // Runs once when the class loads, before any instance is made.
    fixHelper.fixfunc(new int[]{2550, 2551});
  }
  
  MainActivityDownloadListener(MainActivity activity, Dialog dialog, String url)
  {
    this.activity = activity;
    this.dialog = dialog;
    this.url = url;
  }
  
  public void onClick(View v) {
    // ACTION_VIEW lets the system choose a handler for the url.
    Uri uri = Uri.parse(url);
    Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
    activity.startActivity(intent1);

    // The dialog is closed only after the view intent starts; if startActivity throws, for example
    // when no app handles the url, dismiss is not reached.
    dialog.dismiss();
  }
}
