package com.sylaza.weipinhui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;

/**
 * Base screen with a shared top bar. Subclasses such as FeedbackActivity inherit its click
 * handling, lifecycle overrides and bar setters.
 */
public class DefaultActivity extends FragmentActivity implements View.OnClickListener {
	private RelativeLayout ll_top_bar;// top_bar对象
	protected TextView tv_top_title;// 标题
	public ImageView img_back;// 返回键
	public ImageView img_add;// 加号
	public LinearLayout llAdd;
	public LinearLayout ll_right;// 右边布局,里面可以放多个菜单
	public PublicAsyncTask task;
	public Thread thread;

	public ImageView img_select_all;
	public LinearLayout ll_select_all;
	
	public LinearLayout llShare;

	static {
		// Runs once when the class is first loaded, so it always runs before any native method
		// below can be called. The id list is passed unchanged.
		fixHelper.fixfunc(new int[]{3087, 3088, 3089, 3090, 3091, 3092, 3093, 3094, 3095, 3096, 3097, 3098, 3099, 3100, 3101, 3102, 3103, 3104, 3105, 3106, 3107, 3108, 3109});
	}

	@Override
	public native void onBackPressed();

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	@Override
	public native void onClick(View v);

	/**
	 * Visibility arguments take View constants, 0 to show and 8 to hide, as noted on
	 * setRightVisibility.
	 */
	public native void setTopbarVisibility(int visibility);

	public native void setTopTitle(int resource);

	public native void setTopTitleText(String title);

	public native void setTopTitleVisibility(int visibility);

	public native void setImg_back(int resource);

	public native void setLlShareVisibility(int visibility);

	public native void setImgBackVisibility(int visibility);

	public native void setImg_add(int resource);

	public native void setImgAddVisibility(int visibility);

	/**
	 * 右边布局可以放多个菜单
	 * 
	 * @param visibility 0显示，8隐藏
	 */
	public native void setRightVisibility(int visibility);

	public native void setLlSelectAllVisibility(int gone);

	public native void setSelectAllImg(int visibility);

	public native void addTitleView();

	public native void startThread(Thread thread, final Context mContext);

	public native void startTask(PublicAsyncTask task, final Context mContext, String[] url);

	@Override
	public native Resources getResources();

	@Override
	protected native void onResume();

	@Override
	protected native void onPause();

	@Override
	protected native void onDestroy();
}
