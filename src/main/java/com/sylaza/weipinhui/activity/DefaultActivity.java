/*
 * Base screen that adds itself to the application's activity list on creation, removes itself on
 * destruction, and offers a shared top bar. Subclasses call setContentView with a layout that
 * includes the bar, then addTitleView to bind its views. Only after that may the top-bar setters
 * be used, because each of them dereferences a field that addTitleView fills. Clicks on the bound
 * views all come back to onClick, which handles the back image and leaves the rest to overriding
 * subclasses. A task started through startTask is kept so that onDestroy can cancel it if it is
 * still unfinished.
 */
package com.sylaza.weipinhui.activity;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.WeipinApplication;
import com.sylaza.weipinhui.task.PublicAsyncTask;

public class DefaultActivity extends FragmentActivity implements View.OnClickListener {
	private RelativeLayout ll_top_bar;// top_bar对象
	protected TextView tv_top_title;// 标题
	public ImageView img_back;// 返回键
	public ImageView img_add;// 加号
	public LinearLayout llAdd;
	public LinearLayout ll_right;// 右边布局,里面可以放多个菜单
	/**
	 * Holds only the most recent task given to startTask, so onDestroy can cancel only that one;
	 * an earlier task replaced by a later call is not cancelled here.
	 */
	public PublicAsyncTask task;
	public Thread thread;

	public ImageView img_select_all;
	public LinearLayout ll_select_all;
	
	public LinearLayout llShare;
	public LinearLayout llMes;// 消息
	public LinearLayout llMenu;// 菜单

	static {
		// Runs once when the class is first loaded. The id list is passed unchanged.
		fixHelper.fixfunc(new int[]{3087, 3088, 3089, 3090, 3091, 3092, 3093, 3094, 3095, 3096, 3097, 3098, 3099, 3100, 3101, 3102, 3103, 3104, 3105, 3106, 3107, 3108, 3109});
	}

	@Override
	public void onBackPressed() {
		// Finishes directly instead of running the default back handling, so onClick's back case
		// and subclasses that call onBackPressed simply close the screen.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application app = getApplication();
		// Registration is skipped when the application object is not a WeipinApplication;
		// onDestroy makes the same check before removing.
		if (app instanceof WeipinApplication) {
			((WeipinApplication) app).mAppUtil.addActivity(this);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back image is handled here. The add, select-all and share views also report to
		// this listener, so a subclass must override onClick for them and call super to keep back
		// working.
		switch (v.getId()) {
		case R.id.img_back:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	public void setTopbarVisibility(int visibility) {
		ll_top_bar.setVisibility(visibility);
	}

	public void setTopTitle(int resource) {
		tv_top_title.setText(resource);
	}

	public void setTopTitleText(String title) {
		tv_top_title.setText(title);
	}

	public void setTopTitleVisibility(int visibility) {
		tv_top_title.setVisibility(visibility);
	}

	public void setImg_back(int resource) {
		img_back.setImageResource(resource);
	}

	public void setLlShareVisibility(int visibility) {
		llShare.setVisibility(visibility);
	}

	public void setImgBackVisibility(int visibility) {
		img_back.setVisibility(visibility);
	}

	public void setImg_add(int resource) {
		img_add.setImageResource(resource);
	}

	public void setImgAddVisibility(int visibility) {
		// Both the container and the image get the same visibility, since addTitleView gave each
		// its own click listener.
		llAdd.setVisibility(visibility);
		img_add.setVisibility(visibility);
	}

	/**
	 * 右边布局可以放多个菜单
	 * 
	 * @param visibility 0显示，8隐藏
	 */
	public void setRightVisibility(int visibility) {
		ll_right.setVisibility(visibility);
	}

	public void setLlSelectAllVisibility(int gone) {
		ll_select_all.setVisibility(gone);
	}

	public void setLlMesVisibility(int visibility) {
		llMes.setVisibility(visibility);
	}

	public void setLlMenuVisibility(int visibility) {
		llMenu.setVisibility(visibility);
	}

	/**
	 * The argument is passed to setImageResource, so it is a drawable resource id despite its
	 * parameter name.
	 */
	public void setSelectAllImg(int visibility) {
		img_select_all.setImageResource(visibility);
	}

	public void addTitleView() {
		// 布局中须 <include layout="@layout/view_top"/>，在 setContentView 之后调用
		ll_top_bar = (RelativeLayout) findViewById(R.id.view_top_bar);
		tv_top_title = (TextView) findViewById(R.id.tv_top_title);
		img_back = (ImageView) findViewById(R.id.img_back);
		img_add = (ImageView) findViewById(R.id.img_add);
		llAdd = (LinearLayout) findViewById(R.id.ll_add);
		ll_right = (LinearLayout) findViewById(R.id.ll_right);
		ll_select_all = (LinearLayout) findViewById(R.id.ll_select_all);
		img_select_all = (ImageView) findViewById(R.id.img_select_all);
		llShare = (LinearLayout) findViewById(R.id.ll_share);
		llMes = (LinearLayout) findViewById(R.id.ll_mes);
		llMenu = (LinearLayout) findViewById(R.id.ll_menu);
		// Click listeners go to back, the add container and image, the select-all container and
		// image, and share; the message and menu containers get none here.
		img_back.setOnClickListener(this);
		llAdd.setOnClickListener(this);
		img_add.setOnClickListener(this);
		ll_select_all.setOnClickListener(this);
		img_select_all.setOnClickListener(this);
		llShare.setOnClickListener(this);
	}

	public void startThread(Thread thread, final Context mContext) {
		this.thread = thread;
		// A Thread can be started only once, so passing one that has already been started throws
		// IllegalThreadStateException.
		thread.start();
	}

	public void startTask(PublicAsyncTask task, final Context mContext, String[] url) {
		this.task = task;
		// The cast hands the String array over as the varargs array itself rather than as a single
		// element. An AsyncTask can be executed only once, so reusing a task throws
		// IllegalStateException.
		task.execute((Object[]) url);
	}

	@Override
	public Resources getResources() {
		// 字体大小不随系统设置改变
		return BaseActivity.keepFontScale(super.getResources());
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
	protected void onDestroy() {
		// A task that is still PENDING or RUNNING is cancelled; passing true also interrupts its
		// worker thread if it is running.
		if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
			task.cancel(true);
		}
		Application app = getApplication();
		if (app instanceof WeipinApplication) {
			((WeipinApplication) app).mAppUtil.removeActivity(this);
		}
		// The activity is removed from the list before the framework's own teardown.
		super.onDestroy();
	}
}
