package com.sylaza.weipinhui.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import com.ali.fixHelper;

/**
 * Subclasses that override these lifecycle methods must call super, or the framework throws
 * SuperNotCalledException.
 */
public class BaseActivity extends FragmentActivity {
	static {
		fixHelper.fixfunc(new int[]{4275, 4276, 4277, 4278, 4279, 4280, 4281, 4282});
	}

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	@Override
	protected native void onDestroy();

	@Override
	protected native void onResume();

	@Override
	protected native void onPause();
	
	@Override
	public native Resources getResources();

	/**
	 * This sees every touch before any child view does, and returning true consumes it.
	 */
	@Override
	public native boolean dispatchTouchEvent(MotionEvent ev);
	
	public native boolean isShouldHideInput(View view, MotionEvent event);
}
