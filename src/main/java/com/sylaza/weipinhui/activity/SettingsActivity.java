/*
 * Runs the settings screen, where taps on its rows open other screens, check for a new version,
 * purge the image cache or confirm logout. The version check hands the SettingsActivityHandler
 * created in onCreate to UpdateVersionAsyncTask. showUpdateDialog loads apk from a JSON version
 * string and opens a CommonDialog1, and goUpdate gives that same apk to the download executor. The
 * static accessors expose private members to helper classes in the package; for example,
 * getHandler lets the logout listener start LogoutAsyncTask with this activity's handler.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.WeipinApplication;
import com.sylaza.weipinhui.download.DownloadExcutor;
import com.sylaza.weipinhui.task.UpdateVersionAsyncTask;
import com.sylaza.weipinhui.util.Apk;
import com.sylaza.weipinhui.util.CommonDialog1;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class SettingsActivity
  extends BaseActivity
  implements View.OnClickListener
{
  private Apk apk;
  private View backView;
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
    // Runs once at class initialisation, before onCreate runs.
    fixHelper.fixfunc(new int[] { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57 });
  }
  
  static void showUpdateDialog(SettingsActivity activity, String updateInfo)
  {
    activity.showUpdateDialog(updateInfo);
  }
  
  static TextView getIsNewestTextView(SettingsActivity activity)
  {
    return activity.isNewestTextView;
  }
  
  static void goUpdate(SettingsActivity activity)
  {
    activity.goUpdate();
  }
  
  static Handler getHandler(SettingsActivity activity)
  {
    return activity.handler;
  }
  
  public SettingsActivity()
  {
  }
  
  private void checkVersion()
  {
    // Passes the installed version code from the application utility; the task runs asynchronously
    // and this method returns at once.
    new UpdateVersionAsyncTask(this, handler, WeipinApplication.instance.mAppUtil.getVersionCode(this)).execute();
  }
  
  // 清除图片缓存
  private void clearImageFile()
  {
    ImageLoader.getInstance().clearMemoryCache();
    // A null listing skips deletion, yet the success toast below still appears.
    File[] files = ImageLoader.getInstance().getDiskCache().getDirectory().listFiles();
    if (files != null) {
      for (File file : files) {
        deleteFile(file);
      }
    }
    Toast.makeText(this, R.string.set_menu_clear_cache_success, Toast.LENGTH_SHORT).show();
  }
  
  private void goUpdate()
  {
    // true means a new download task was queued for apk; false picks the
    // Set_exit_downloadtaskexist toast.
    boolean added = DownloadExcutor.getInstance().execute(apk, this);
    Toast.makeText(this, added ? R.string.Set_exit_adddownloadtask : R.string.Set_exit_downloadtaskexist, Toast.LENGTH_SHORT).show();
  }
  
  private void initView()
  {
    backView = findViewById(R.id.back_view);
    mProfileView = findViewById(R.id.profile);
    mAboutView = findViewById(R.id.about);
    mFeedbackView = findViewById(R.id.feedback);
    mCheckVersionView = findViewById(R.id.check_version);
    isNewestTextView = (TextView) findViewById(R.id.is_newest);
    mClearCacheView = findViewById(R.id.clear_cache);
    mLogoutView = findViewById(R.id.logout);
    backView.setOnClickListener(this);
    mProfileView.setOnClickListener(this);
    mAboutView.setOnClickListener(this);
    mFeedbackView.setOnClickListener(this);
    mCheckVersionView.setOnClickListener(this);
    mClearCacheView.setOnClickListener(this);
    mLogoutView.setOnClickListener(this);
  }
  
  private void showLogoutDialog()
  {
    // The confirm callback starts LogoutAsyncTask with this activity's handler; the cancel
    // callback is empty.
    CommonDialog1.showNormalDialog(this, getString(R.string.SettingsActivity_logout), getString(R.string.Set_logout_info), new SettingsLogoutDialogListener(this)).show();
  }
  
  /**
   * updateInfo 是服务器返回的版本信息（JSON）
   */
  private void showUpdateDialog(String updateInfo)
  {
    try {
      JSONObject data = new JSONObject(updateInfo);
      // apk is filled before the dialog opens, so a later goUpdate downloads the version this
      // dialog describes; on malformed JSON neither step happens.
      apk.setVersionInfo(data);
      CommonDialog1.showNormalDialog(this, getString(R.string.Set_exit_newversion) + " " + data.optString("versionName"), data.optString("updateInfo"), new SettingsUpdateDialogListener(this)).show();
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
  
  public void deleteFile(File file)
  {
    // Children are removed first because File.delete cannot remove a non-empty directory; each
    // delete result is ignored.
    if (file.isDirectory()) {
      File[] files = file.listFiles();
      if (files != null) {
        for (File child : files) {
          deleteFile(child);
        }
      }
    }
    file.delete();
  }
  
  @Override
  public void onClick(View view)
  {
    switch (view.getId()) {
    case R.id.back_view:
      finish();
      break;
    case R.id.profile:
      startActivity(new Intent(this, ProfileActivity.class));
      break;
    case R.id.about:
      startActivity(new Intent(this, AboutActivity.class));
      break;
    case R.id.feedback:
      startActivity(new Intent(this, FeedbackActivity.class));
      break;
    case R.id.check_version:
      checkVersion();
      break;
    case R.id.clear_cache:
      clearImageFile();
      break;
    case R.id.logout:
      showLogoutDialog();
      break;
    default:
      break;
    }
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);
    // handler and apk must exist before initView attaches click listeners, since a version check
    // or an update download uses them.
    handler = new SettingsActivityHandler(this);
    apk = new Apk(this);
    initView();
  }
}
