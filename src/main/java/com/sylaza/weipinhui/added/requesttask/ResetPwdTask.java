package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;

import java.util.HashMap;

/**
 * 重置密码任务
 */
public class ResetPwdTask extends PublicAsyncTask {

	/**
	 * The doInBackground(Object[]) argument named params hides this field there.
	 */
	private HashMap<String,Object> params;

	static {
		fixHelper.fixfunc(new int[]{5124, 5125, 5126, 5127, 5128});
	}
	
	/**
	 * mobile, password and verifyCode are all Strings, so a call with them reordered still
	 * compiles.
	 */
	public ResetPwdTask(Context mContext, Handler mHandler,String mobile, String password ,String verifyCode) {
	}

	@Override
	protected native String doInBackground(String... arg0);

	protected native void onPostExecute(String result);

	@Override
	protected native Object doInBackground(Object[] params);

	@Override
	protected native void onPostExecute(Object result);
}
