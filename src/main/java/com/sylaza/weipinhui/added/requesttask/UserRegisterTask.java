package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;

import java.util.HashMap;

/**
 * 用户注册任务
 */
public class UserRegisterTask extends PublicAsyncTask {

	/**
	 * The doInBackground(Object[]) argument named params hides this field there.
	 */
	private HashMap<String,Object> params;

	static {
		fixHelper.fixfunc(new int[]{133, 134, 135, 136, 137});
	}
	
	/**
	 * mobile, password and verifyCode are all Strings, so a reordered call still compiles.
	 */
	public UserRegisterTask(Context mContext, Handler mHandler, String mobile, String password ,String verifyCode) {}

	@Override
	protected native String doInBackground(String... arg0);

	protected native void onPostExecute(String result);

	@Override
	protected native Object doInBackground(Object[] params);

	@Override
	protected native void onPostExecute(Object result);
}
