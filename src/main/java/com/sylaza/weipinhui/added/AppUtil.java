package com.sylaza.weipinhui.added;

import android.app.Activity;
import android.content.Context;

import com.ali.fixHelper;

import java.util.HashSet;

/**
 * 程序工具类，专门处理App的业务逻辑。
 */
public class AppUtil {
	
	/**
	 * A HashSet, so adding the same Activity twice keeps a single entry, and removing it once
	 * drops it.
	 */
	private HashSet<Activity> mActivitiesSet;

	static {
		fixHelper.fixfunc(new int[]{566, 567, 568, 569, 570, 571, 572, 573, 574});
	}

	/**
	 * The set starts empty. All of the container methods below are native, so this constructor is
	 * the only Java code that touches the set.
	 */
	public AppUtil() {
		mActivitiesSet = new HashSet<Activity>();
	}
	
	/**
	 * get App versionCode
	 * @return
	 */
	public native int getVersionCode(Context context);
	
	/**
	 * get App versionName
	 * @param context
	 * @return
	 */
	public native String getVersionName(Context context);
	
	/**
	 * Exit App
	 * 
	 * @param context
	 */
	public native void exitApp(Context context);

	
	/**
	 * Add Activity To Container
	 * 
	 * @param activity
	 */
	public native void addActivity(Activity activity);
	
	/**
	 * Remove Activity From Container
	 * 
	 * @param activity
	 */
	public native void removeActivity(Activity activity);

	/**
	 * Close All Activities
	 */
	private native void finishAllActivities();

	/**
	 * 查看主界面HomeActivity是否启动
	 * 
	 * @return
	 */
	public native boolean isMainActivityExist();
	
	/**
	 * 让用户重新登陆
	 */
	public native void reLogin(Context context);
}
