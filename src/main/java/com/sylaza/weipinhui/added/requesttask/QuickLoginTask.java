package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;

import java.util.HashMap;

/**
 * 快速登录任务
 */
public class QuickLoginTask extends PublicAsyncTask {

	/**
	 * The doInBackground(Object[]) argument named params hides this field there.
	 */
	private HashMap<String,Object> params;

	static {
		fixHelper.fixfunc(new int[]{4474, 4475, 4476, 4477, 4478});
	}
	
	/**
	 * Both trailing arguments are Strings, mobile first and verifyCode second, so a swapped call
	 * still compiles.
	 */
	public QuickLoginTask(Context mContext, Handler mHandler,String mobile, String verifyCode) {
	}
	
	@Override
	protected native String doInBackground(String... arg0);

	protected native void onPostExecute(String result);
	
	@Override
	protected native Object doInBackground(Object[] params);

	@Override
	protected native void onPostExecute(Object result);
}
