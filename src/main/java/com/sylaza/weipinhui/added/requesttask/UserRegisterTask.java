/*
 * Registers a new account through "UserRegister" using mobile, password and SMS code. It posts the
 * raw reply under REQUEST_TYPE_USER_REGISTER, with null obj on network failure.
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
 * 用户注册任务
 */
public class UserRegisterTask extends PublicAsyncTask {

	/**
	 * Filled in the constructor with mobile, password and verifyCode. doInBackground sends exactly
	 * this map and ignores its execute arguments.
	 */
	private HashMap<String,Object> params;

	static {
		fixHelper.fixfunc(new int[]{133, 134, 135, 136, 137});
	}
	
	public UserRegisterTask(Context mContext, Handler mHandler, String mobile, String password ,String verifyCode) {
		super(mContext, mHandler);
		params = new HashMap<String, Object>();
		params.put("mobile", mobile);
		params.put("password", password);
		params.put("verifyCode", verifyCode);
	}

	@Override
	protected String doInBackground(String... arg0) {
		return HttpUtil.getHttpObject("UserRegister", params, mContext);
	}

	/**
	 * The same what code covers every outcome. The receiver must null-check obj, then parse it and
	 * read the server state to know whether registration succeeded.
	 */
	protected void onPostExecute(String result) {
		// obj 为应答文本（网络失败为 null）
		sendMessage(ZddXHttpApi.REQUEST_TYPE_USER_REGISTER, result, 0, 0);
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
