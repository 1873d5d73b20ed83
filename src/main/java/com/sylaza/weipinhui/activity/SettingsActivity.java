package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.Apk;

import java.io.File;

public class SettingsActivity
  extends BaseActivity
  implements View.OnClickListener
{
  private Apk apk;
  private View backView;
  /**
   * Lint warning silenced: a queued message keeps this activity reachable through its Handler.
   */
  @SuppressLint({"HandlerLeak"})
  private Handler handler;
  private TextView isNewestTextView;
  private View mAboutView;
  private View mCheckVersionView;
  private View mClearCacheView;
  private View mFeedbackView;
  private View mLogoutView;
  private View mProfileView;
  
  static
  {
    // Runs once at class initialisation, before onCreate or any other native method runs.
    fixHelper.fixfunc(new int[] { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57 });
  }
  
  static void access$000(SettingsActivity activity, String updateInfo)
  {
    activity.showUpdateDialog(updateInfo);
  }
  
  static TextView access$100(SettingsActivity activity)
  {
    return activity.isNewestTextView;
  }
  
  static void access$200(SettingsActivity activity)
  {
    activity.goUpdate();
  }
  
  /**
   * Returns the Handler object itself, so other classes in the package use the same queue.
   */
  static Handler access$300(SettingsActivity activity)
  {
    return activity.handler;
  }
  
  public SettingsActivity()
  {
  }
  
  private native void checkVersion();
  
  private native void clearImageFile();
  
  private native void goUpdate();
  
  private native void initView();
  
  private native void showLogoutDialog();
  
  private native void showUpdateDialog(String updateInfo);
  
  /**
   * Public, unlike clearImageFile, so code outside the activity can call it directly.
   */
  public native void deleteFile(File file);
  
  @Override
  public native void onClick(View view);
  
  @Override
  protected native void onCreate(Bundle savedInstanceState);
}
