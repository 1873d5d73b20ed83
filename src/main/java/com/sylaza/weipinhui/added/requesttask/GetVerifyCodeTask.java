package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;

import java.util.HashMap;

/**
 * 获取短信验证码任务
 */
public class GetVerifyCodeTask extends PublicAsyncTask {

	/**
	 * Inside doInBackground(Object[]), the argument named params hides this field, so use
	 * this.params to reach the field.
	 */
	private HashMap<String,Object> params;

	static {
		// Runs once when the class loads, before any constructor call.
		fixHelper.fixfunc(new int[]{2578, 2579, 2580, 2581, 2582});
	}
	
	public GetVerifyCodeTask(Context mContext, Handler mHandler,String mobile, int type) {
	}

	@Override
	protected native String doInBackground(String... arg0);

	protected native void onPostExecute(String result);

	@Override
	protected native Object doInBackground(Object[] params);

	@Override
	protected native void onPostExecute(Object result);
}
