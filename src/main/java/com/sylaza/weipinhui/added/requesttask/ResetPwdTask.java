/*
 * Resets the account password through "ResetPwd" using the mobile number, new password and SMS
 * code. It posts the raw reply under REQUEST_TYPE_RESET_PWD whatever the outcome.
 */
package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.http.ZddXHttpApi;
import com.sylaza.weipinhui.task.PublicAsyncTask;
import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;

/**
 * 重置密码任务
 */
public class ResetPwdTask extends PublicAsyncTask {

	/**
	 * Filled once in the constructor with mobile, password and verifyCode. doInBackground sends
	 * this map and ignores its execute arguments.
	 */
	private HashMap<String,Object> params;

	static {
		fixHelper.fixfunc(new int[]{5124, 5125, 5126, 5127, 5128});
	}
	
	public ResetPwdTask(Context mContext, Handler mHandler,String mobile, String password ,String verifyCode) {
		super(mContext, mHandler);
		params = new HashMap<String, Object>();
		params.put("mobile", mobile);
		params.put("password", password);
		params.put("verifyCode", verifyCode);
	}

	@Override
	protected String doInBackground(String... arg0) {
		return HttpUtil.getHttpObject("ResetPwd", params, mContext);
	}

	/**
	 * Success, a server-side error and a network failure all share this what code. The receiver
	 * must check obj for null before parsing it and then read the state field itself.
	 */
	protected void onPostExecute(String result) {
		// obj 为应答文本（网络失败为 null）
		sendMessage(ZddXHttpApi.REQUEST_TYPE_RESET_PWD, result, 0, 0);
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
