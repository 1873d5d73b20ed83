/*
 * Sends a "Logout" request with no parameters. Whatever the reply, it then runs the application's
 * reLogin on the UI thread.
 */
package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.WeipinApplication;
import com.sylaza.weipinhui.task.PublicAsyncTask;
import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;

/*app用户主动退出应用*/
public class LogoutAsyncTask extends PublicAsyncTask{

	static {
		fixHelper.fixfunc(new int[]{4733, 4734, 4735, 4736, 4737});
	}
	
	public LogoutAsyncTask(Context mContext, Handler mHandler) {
		super(mContext, mHandler);
	}
	
	@Override
	protected String doInBackground(String... arg0) {
		return HttpUtil.getHttpObject("Logout", new HashMap<String, Object>(), mContext);
	}

	/**
	 * 服务器作废令牌后（或网络失败时）本地也退出：清掉令牌，回到登录界面
	 */
	protected void onPostExecute(String result) {
		// The result is never read. A null reply from a network failure and an error reply both
		// lead to the same local logout. WeipinApplication.instance must already be set when this
		// runs.
		WeipinApplication.instance.mAppUtil.reLogin(mContext);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return super.doInBackground(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
	}
}
