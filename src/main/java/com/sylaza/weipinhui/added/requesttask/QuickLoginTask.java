/*
 * Logs in with a mobile number and SMS code through "QuickLogin" and passes the reply to
 * LoginAsyncTask.onLoginResult, the same handler that password login uses. Both values are fixed
 * in the constructor.
 */
package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.LoginAsyncTask;
import com.sylaza.weipinhui.task.PublicAsyncTask;
import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;

/**
 * 快速登录任务
 */
public class QuickLoginTask extends PublicAsyncTask {

	private HashMap<String,Object> params;

	static {
		fixHelper.fixfunc(new int[]{4474, 4475, 4476, 4477, 4478});
	}
	
	public QuickLoginTask(Context mContext, Handler mHandler,String mobile, String verifyCode) {
		super(mContext, mHandler);
		params = new HashMap<String, Object>();
		params.put("mobile", mobile);
		params.put("verifyCode", verifyCode);
	}
	
	@Override
	protected String doInBackground(String... arg0) {
		// Execute arguments are ignored. Only the constructor's mobile and verifyCode are sent.
		return HttpUtil.getHttpObject("QuickLogin", params, mContext);
	}

	/**
	 * The boolean that onLoginResult returns is dropped here. Unlike ThirdPartyBindMobileTask,
	 * nothing is sent to mHandler when the login fails.
	 */
	protected void onPostExecute(String result) {
		// 与帐号密码登录的应答相同
		LoginAsyncTask.onLoginResult(mContext, result);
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
