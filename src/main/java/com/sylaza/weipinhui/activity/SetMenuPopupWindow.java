package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.Apk;
import com.sylaza.weipinhui.util.WeidianAlertDialog;

import java.io.File;

/**
 * Popup that is also its own View.OnClickListener, so the popup itself can be registered on its
 * views.
 */
public class SetMenuPopupWindow extends PopupWindow implements View.OnClickListener{
	
	private LinearLayout mlinearLayout;
	private Context mContext;
	private TextView tvCheckUpdate,tvPwdModify,tvClearCache,tvAboutUs,tvFeedback,tvExit,tvLogout,contactByLive800;
	private WeidianAlertDialog mDialog;
	private Apk apk;
	/**
	 * Lint warning silenced: a non-static Handler keeps this popup reachable while its messages
	 * wait in the queue.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler;

	static {
		// Runs once when the class is initialised, before any instance exists or any native method
		// is called.
		fixHelper.fixfunc(new int[]{489, 490, 491, 492, 493, 494, 495, 496, 497, 498});
	}

	static WeidianAlertDialog access$000(SetMenuPopupWindow window) {
		return window.mDialog;
	}

	/**
	 * Replaces mDialog and returns the value written, so the call can sit inside an expression.
	 */
	static WeidianAlertDialog access$002(SetMenuPopupWindow window, WeidianAlertDialog dialog) {
		window.mDialog = dialog;
		return dialog;
	}

	static Context access$100(SetMenuPopupWindow window) {
		return window.mContext;
	}

	static void access$200(SetMenuPopupWindow window, String updateInfo) {
		window.showUpdateDiaolg(updateInfo);
	}

	static void access$300(SetMenuPopupWindow window) {
		window.goUpdate();
	}

	public SetMenuPopupWindow(Context context) {
		super(context);
	}

	private native void createLayout(Context context);

	private native void initView();

	/**
	 * Declared native: there is no Java body, and calling it before native code is bound throws
	 * UnsatisfiedLinkError.
	 */
	@Override
	public native void onClick(View v);

	// 弹出退出对话框
	public native void showExitDialog();
		
	// 清除图片缓存
	private native void clearImageFile();

	public native void deleteFile(File file);

	// 弹出对话框
	private native void showUpdateDiaolg(String updateInfo);

	private native void goUpdate();

	// 注销（我要退出）
	public native void showLogOutDialog();
}
