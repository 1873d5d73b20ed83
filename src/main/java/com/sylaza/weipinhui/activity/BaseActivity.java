/*
 * Common parent for the app's activities. When the application is a WeipinApplication, it
 * registers each instance with mAppUtil in onCreate and removes it in onDestroy. It pins the font
 * scale to 1.0 on every getResources call. It also hides the soft keyboard when a touch-down lands
 * outside the focused EditText.
 */
package com.sylaza.weipinhui.activity;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ali.fixHelper;
import com.sylaza.weipinhui.WeipinApplication;

public class BaseActivity extends FragmentActivity {
	static {
		fixHelper.fixfunc(new int[]{4275, 4276, 4277, 4278, 4279, 4280, 4281, 4282});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The instanceof check skips registration under any other Application class instead of
		// failing the cast.
		Application app = getApplication();
		if (app instanceof WeipinApplication) {
			((WeipinApplication) app).mAppUtil.addActivity(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Application app = getApplication();
		if (app instanceof WeipinApplication) {
			((WeipinApplication) app).mAppUtil.removeActivity(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	public Resources getResources() {
		// Every resource lookup passes through keepFontScale, so text sizes ignore the system
		// font-size setting.
		return keepFontScale(super.getResources());
	}

	/**
	 * 字体大小不随系统设置改变（DefaultActivity 也用）
	 */
	static Resources keepFontScale(Resources res) {
		Configuration config = res.getConfiguration();
		// The update runs only when the scale differs. For example, a system scale of 1.15 is
		// rewritten to 1.0, after which later calls on the same Resources see 1.0 and skip the
		// update.
		if (config.fontScale != 1.0f) {
			config.fontScale = 1.0f;
			res.updateConfiguration(config, res.getDisplayMetrics());
		}
		return res;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// 点击输入框以外的地方时隐藏软键盘
			View v = getCurrentFocus();
			// v may be null. isShouldHideInput returns false for null, so v.getWindowToken is only
			// reached when an EditText has focus.
			if (isShouldHideInput(v, ev)) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
		}
		// The event is always passed on, so hiding the keyboard never consumes the touch.
		return super.dispatchTouchEvent(ev);
	}
	
	public boolean isShouldHideInput(View view, MotionEvent event) {
		if (view != null && (view instanceof EditText)) {
			// Bounds are taken in window coordinates to compare with the activity-level event's x
			// and y.
			int[] location = {0, 0};
			view.getLocationInWindow(location);
			int left = location[0], top = location[1];
			int right = left + view.getWidth(), bottom = top + view.getHeight();
			// 点在输入框内则不隐藏
			return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
		}
		// Focus on anything other than an EditText, or no focus at all, never hides the keyboard.
		return false;
	}
}
