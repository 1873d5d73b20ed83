package com.sylaza.weipinhui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

/**
 * TextWatcher holding a MainActivity reference. Its three callbacks are native, so they have no
 * Java body.
 */
class MainActivity$1
  implements TextWatcher
{
  MainActivity activity;

  /**
   * Runs once when the class loads, before any instance exists.
   */
  static
  {
    fixHelper.fixfunc(new int[]{2526, 2527, 2528, 2529});
  }
  
  MainActivity$1(MainActivity activity)
  {
    this.activity = activity;
  }
  
  public native void onTextChanged(CharSequence s, int start, int before, int count);
  
  public native void beforeTextChanged(CharSequence s, int start, int count,
      int after);
  
  public native void afterTextChanged(Editable s);
}
