/*
 * Declares the invited-user registration task with every doInBackground and onPostExecute overload
 * marked native, so none of their bodies are written in Java.
 */
package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;

/*获取好友注册商家*/
public class InviteUserRegisterTask extends PublicAsyncTask{

	static {
		fixHelper.fixfunc(new int[]{4649, 4650, 4651, 4652, 4653});
	}

	public InviteUserRegisterTask(Context mContext, Handler mHandler) {
		super(mContext, mHandler);
	}

	/**
	 * This method is native, so its body is bound from a loaded native library. If none is bound
	 * when it is called, the JVM throws UnsatisfiedLinkError.
	 */
	@Override
	protected native String doInBackground(String... arg0);

	protected native void onPostExecute(String result);

	@Override
	protected native Object doInBackground(Object[] params);

	@Override
	protected native void onPostExecute(Object result);
}
