/*
 * Keeps a set of live activities that callers add and remove, and uses it to close the whole app
 * or send the user back to login. It also reads the package's version code and name. exitApp and
 * reLogin both finish every tracked activity first. exitApp then kills the process, while reLogin
 * clears the stored access token and starts AllLoginActivity in a fresh task.
 */
package com.sylaza.weipinhui.added;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.Intent;

import com.ali.fixHelper;
import com.sylaza.weipinhui.activity.AllLoginActivity;
import com.sylaza.weipinhui.activity.MainActivity;

import java.util.HashSet;

/**
 * 程序工具类，专门处理App的业务逻辑。
 */
public class AppUtil {
	
	/**
	 * Holds each activity at most once, because it is a set; adding the same activity twice has no
	 * extra effect.
	 */
	private HashSet<Activity> mActivitiesSet;

	static {
		fixHelper.fixfunc(new int[]{566, 567, 568, 569, 570, 571, 572, 573, 574});
	}

	/**
	 * The set starts empty; activities add and remove themselves in BaseActivity/DefaultActivity.
	 */
	public AppUtil() {
		mActivitiesSet = new HashSet<Activity>();
	}
	
	/**
	 * get App versionCode
	 * @return
	 */
	public int getVersionCode(Context context) {
		try {
			// If the package lookup fails, the stack trace is printed and 0 is returned.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return 0;
		}
	}
	
	/**
	 * get App versionName
	 * @param context
	 * @return
	 */
	public String getVersionName(Context context) {
		try {
			// If the package lookup fails, an empty string is returned.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}
	
	/**
	 * Exit App
	 * 
	 * @param context
	 */
	public void exitApp(Context context) {
		// Activities are finished before the process is killed, so each one gets its finish call
		// first.
		finishAllActivities();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	
	/**
	 * Add Activity To Container
	 * 
	 * @param activity
	 */
	public void addActivity(Activity activity) {
		mActivitiesSet.add(activity);
	}
	
	/**
	 * Remove Activity From Container
	 * 
	 * @param activity
	 */
	public void removeActivity(Activity activity) {
		mActivitiesSet.remove(activity);
	}

	/**
	 * Close All Activities
	 */
	private void finishAllActivities() {
		// 先复制一份，finish()会触发removeActivity
		for (Activity activity : new HashSet<Activity>(mActivitiesSet)) {
			// Activities already finishing are skipped, so finish is not called on them twice.
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		// The set is emptied after the loop, even if an activity did not remove itself during
		// finish.
		mActivitiesSet.clear();
	}

	/**
	 * 查看主界面HomeActivity是否启动
	 * 
	 * @return
	 */
	public boolean isMainActivityExist() {
		for (Activity activity : mActivitiesSet) {
			if (activity instanceof MainActivity && !activity.isFinishing()) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 让用户重新登陆
	 */
	public void reLogin(Context context) {
		// 清掉令牌，回到登录界面（清空原有界面栈）
		new SharedPreferencesUtil(context).putString("access_token", "");
		// Finishing the old activities first means the login screen is the only one left; the two
		// flags also clear any task stack the context still had.
		finishAllActivities();
		Intent intent = new Intent(context, AllLoginActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(intent);
	}
}
