/*
 * Builds a settings menu as a PopupWindow and routes each item's tap to an activity launch, an
 * update check, an image-cache purge or an exit or logout confirmation. The dialogs those actions
 * open share the single mDialog field: showExitDialog, showLogOutDialog and showUpdateDiaolg each
 * overwrite it. Listeners such as SetMenuExitConfirmListener read it back through getDialog only
 * when a button is pressed, so they cancel whichever dialog was built last. The update flow starts
 * UpdateVersionAsyncTask with the SetMenuHandler made in createLayout. showUpdateDiaolg then loads
 * apk from a JSON version string, and goUpdate hands that same apk to the download executor.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.WeipinApplication;
import com.sylaza.weipinhui.download.DownloadExcutor;
import com.sylaza.weipinhui.task.UpdateVersionAsyncTask;
import com.sylaza.weipinhui.util.Apk;
import com.sylaza.weipinhui.util.WeidianAlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class SetMenuPopupWindow extends PopupWindow implements View.OnClickListener{
	
	private LinearLayout mlinearLayout;
	private Context mContext;
	private TextView tvCheckUpdate,tvPwdModify,tvClearCache,tvAboutUs,tvFeedback,tvExit,tvLogout,contactByLive800;
	private WeidianAlertDialog mDialog;
	private Apk apk;
	@SuppressLint("HandlerLeak")
	Handler handler;

	static {
		// Runs once when the class is initialised, before any instance exists.
		fixHelper.fixfunc(new int[]{489, 490, 491, 492, 493, 494, 495, 496, 497, 498});
	}

	/**
	 * These package-level accessors let the separate listener classes reach private state. They
	 * read the field at call time, so a later show call changes which dialog a listener cancels.
	 */
	static WeidianAlertDialog getDialog(SetMenuPopupWindow window) {
		return window.mDialog;
	}

	static WeidianAlertDialog setDialog(SetMenuPopupWindow window, WeidianAlertDialog dialog) {
		window.mDialog = dialog;
		return dialog;
	}

	static Context getContext(SetMenuPopupWindow window) {
		return window.mContext;
	}

	static void showUpdateDiaolg(SetMenuPopupWindow window, String updateInfo) {
		window.showUpdateDiaolg(updateInfo);
	}

	static void goUpdate(SetMenuPopupWindow window) {
		window.goUpdate();
	}

	public SetMenuPopupWindow(Context context) {
		super(context);
		createLayout(context);
	}

	/**
	 * context must be a FragmentActivity, because the Apk helper is built from it by a cast; any
	 * other Context throws ClassCastException during construction.
	 */
	private void createLayout(Context context) {
		mContext = context;
		mlinearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.set_menu, null);
		setContentView(mlinearLayout);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		// Colour 0 has zero alpha, so this background draws nothing and only the inflated layout
		// is visible.
		setBackgroundDrawable(new ColorDrawable(0));
		apk = new Apk((FragmentActivity) context);
		// The handler exists before any tap can occur, and it is what onClick later gives to
		// UpdateVersionAsyncTask.
		handler = new SetMenuHandler(this);
		initView();
	}

	private void initView() {
		tvPwdModify = (TextView) mlinearLayout.findViewById(R.id.set_menu_pwdmodify);
		contactByLive800 = (TextView) mlinearLayout.findViewById(R.id.contact_us);
		tvAboutUs = (TextView) mlinearLayout.findViewById(R.id.set_menu_aboutus);
		tvFeedback = (TextView) mlinearLayout.findViewById(R.id.set_menu_feedback);
		tvCheckUpdate = (TextView) mlinearLayout.findViewById(R.id.set_menu_checkupdate);
		tvClearCache = (TextView) mlinearLayout.findViewById(R.id.set_menu_clearcache);
		tvExit = (TextView) mlinearLayout.findViewById(R.id.set_menu_exit);
		tvLogout = (TextView) mlinearLayout.findViewById(R.id.set_menu_logout);
		tvPwdModify.setOnClickListener(this);
		contactByLive800.setOnClickListener(this);
		tvAboutUs.setOnClickListener(this);
		tvFeedback.setOnClickListener(this);
		tvCheckUpdate.setOnClickListener(this);
		tvClearCache.setOnClickListener(this);
		tvExit.setOnClickListener(this);
		tvLogout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The menu closes before acting, so it never stays open over a started activity or a new
		// dialog; an id outside the switch only closes it.
		dismiss();
		switch (v.getId()) {
		case R.id.set_menu_pwdmodify:
			mContext.startActivity(new Intent(mContext, ChangePasswordActivity.class));
			break;
		case R.id.contact_us:
			mContext.startActivity(new Intent(mContext, Live800WebActivity.class));
			break;
		case R.id.set_menu_aboutus:
			mContext.startActivity(new Intent(mContext, AboutUsActivity.class));
			break;
		case R.id.set_menu_feedback:
			mContext.startActivity(new Intent(mContext, FeedbackActivity.class));
			break;
		case R.id.set_menu_checkupdate:
			// The check runs asynchronously with the installed version code from the application
			// utility; this method does not wait for it.
			new UpdateVersionAsyncTask(mContext, handler, WeipinApplication.instance.mAppUtil.getVersionCode(mContext)).execute();
			break;
		case R.id.set_menu_clearcache:
			clearImageFile();
			break;
		case R.id.set_menu_exit:
			showExitDialog();
			break;
		case R.id.set_menu_logout:
			showLogOutDialog();
			break;
		default:
			break;
		}
	}

	// 弹出退出对话框
	public void showExitDialog() {
		mDialog = new WeidianAlertDialog(mContext);
		mDialog.setTitle(mContext.getString(R.string.set_menu_exit));
		mDialog.setContentStr(mContext.getString(R.string.Set_exit_info));
		mDialog.setPositiveBtnListener(new SetMenuExitConfirmListener(this));
		mDialog.setNegativeBtnListener(new SetMenuExitCancelListener(this));
		mDialog.show();
	}
		
	// 清除图片缓存
	private void clearImageFile() {
		ImageLoader.getInstance().clearMemoryCache();
		// listFiles returns null when the directory cannot be listed; nothing is deleted then, but
		// the success toast still shows.
		File[] files = ImageLoader.getInstance().getDiskCache().getDirectory().listFiles();
		if (files != null) {
			for (File file : files) {
				deleteFile(file);
			}
		}
		Toast.makeText(mContext, R.string.set_menu_clear_cache_success, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Deletes depth-first, because File.delete cannot remove a non-empty directory; each delete
	 * result is discarded.
	 */
	public void deleteFile(File file) {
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

	// 弹出对话框
	private void showUpdateDiaolg(String updateInfo) {
		// On malformed JSON the exception is only printed: apk and mDialog keep their earlier
		// values and no dialog appears.
		try {
			JSONObject data = new JSONObject(updateInfo);
			apk.setVersionInfo(data);
			mDialog = new WeidianAlertDialog(mContext);
			mDialog.setTitle(mContext.getString(R.string.Set_exit_newversion) + " " + data.optString("versionName"));
			// optString gives an empty string for a missing versionName or updateInfo, so the
			// dialog still opens instead of throwing.
			mDialog.setContentStr(data.optString("updateInfo"));
			mDialog.setPositiveBtnStr(mContext.getString(R.string.update));
			mDialog.setPositiveBtnListener(new SetMenuUpdateConfirmListener(this));
			mDialog.setNegativeBtnListener(new SetMenuUpdateCancelListener(this));
			mDialog.show();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void goUpdate() {
		// execute reports whether a new download task was queued for apk; false selects the
		// Set_exit_downloadtaskexist toast.
		boolean added = DownloadExcutor.getInstance().execute(apk, mContext);
		Toast.makeText(mContext, added ? R.string.Set_exit_adddownloadtask : R.string.Set_exit_downloadtaskexist, Toast.LENGTH_SHORT).show();
	}

	// 注销（我要退出）
	public void showLogOutDialog() {
		mDialog = new WeidianAlertDialog(mContext);
		mDialog.setTitle(mContext.getString(R.string.set_menu_logout));
		mDialog.setContentStr(mContext.getString(R.string.Set_logout_info));
		mDialog.setPositiveBtnListener(new SetMenuLogoutConfirmListener(this));
		mDialog.setNegativeBtnListener(new SetMenuLogoutCancelListener(this));
		mDialog.show();
	}
}
