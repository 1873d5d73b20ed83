/*
 * Builds a QR code bitmap of the store URL on a background thread and passes it to the fragment's
 * showStoreQrcode. The call with null in onPreExecute opens the dialog, and the call in
 * onPostExecute fills it with the bitmap.
 */
package com.sylaza.weipinhui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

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
    fragment.showStoreQrcode(null);
  }

  /** 店铺地址（params[0]）的二维码 */
  @Override
  protected Bitmap doInBackground(String... params)
  {
    try
    {
      // One pixel per matrix cell, so a 300 by 300 code needs 90,000 colours.
      int size = 300;
      BitMatrix matrix = new QRCodeWriter().encode(params[0], BarcodeFormat.QR_CODE, size, size);
      int[] pixels = new int[size * size];
      for (int y = 0; y < size; y++)
      {
        for (int x = 0; x < size; x++)
        {
          // Row-major order: cell (x, y) goes to index y * size + x, black where the cell is set.
          pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
        }
      }
      return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }
    catch (WriterException e)
    {
      e.printStackTrace();
      // An encoding failure returns null, which onPostExecute passes on unchanged.
      return null;
    }
  }

  @Override
  protected void onPostExecute(Bitmap bitmap)
  {
    fragment.showStoreQrcode(bitmap);
  }
}
