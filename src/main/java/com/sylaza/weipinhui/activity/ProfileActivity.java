package com.sylaza.weipinhui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.GetMyProfileTask;

/**
 * Profile screen with male and female checkboxes and their surrounding layouts.
 */
public class ProfileActivity extends BaseActivity implements View.OnClickListener {
	private CheckBox maleCheckBox, femaleCheckBox;
	private View maleLayout, femaleLayout;
	/**
	 * Null until assigned.
	 */
	private Handler handler = null;

	// 得到个人信息
	private GetMyProfileTask mProfileTask = null;

	// binds the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{2736, 2737, 2738, 2739, 2740});
	}

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	private native void initView();

	private native void getProfile();

	@Override
	public native void onClick(View v);

}
