package com.sylaza.weipinhui.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * onPreExecute and onPostExecute run on the UI thread and doInBackground does not, so views may
 * only be touched in the first two.
 */
class ShopBitmapTask extends AsyncTask<String, Void, Bitmap>
{
  MyShopFragmentNew fragment;

  ShopBitmapTask(MyShopFragmentNew fragment)
  {
    this.fragment = fragment;
  }

  @Override
  protected void onPreExecute()
  {
  }

  @Override
  protected Bitmap doInBackground(String... params)
  {
    return null;
  }

  @Override
  protected void onPostExecute(Bitmap bitmap)
  {
  }
}
