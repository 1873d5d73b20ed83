/*
 * Asks the server's "GetVerifyCode" call to send an SMS code for a mobile number and a purpose
 * type. It posts the reply to the Handler under REQUEST_TYPE_GET_VERIFY_CODE. The request map is
 * built once in the constructor and read later by doInBackground on the worker thread.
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
 * 获取短信验证码任务
 */
public class GetVerifyCodeTask extends PublicAsyncTask {

	/** 验证码用途：注册、快速登录、找回密码、绑定手机 */
	public static final int TYPE_REGISTER = 1;
	public static final int TYPE_LOGIN = 2;
	public static final int TYPE_RESET_PWD = 3;
	public static final int TYPE_BIND_PHONE = 4;

	/**
	 * Holds the keys mobile and type. The int type is stored as a boxed Integer.
	 */
	private HashMap<String,Object> params;

	static {
		fixHelper.fixfunc(new int[]{2578, 2579, 2580, 2581, 2582});
	}
	
	public GetVerifyCodeTask(Context mContext, Handler mHandler,String mobile, int type) {
		super(mContext, mHandler);
		params = new HashMap<String, Object>();
		params.put("mobile", mobile);
		params.put("type", type);
	}

	/** 登录界面的验证码用于快速登录 */
	public GetVerifyCodeTask(Context mContext, Handler mHandler, String mobile) {
		// Defaults the purpose to TYPE_LOGIN (2), the quick-login code.
		this(mContext, mHandler, mobile, TYPE_LOGIN);
	}

	public void reload() {
		execute();
	}

	@Override
	protected String doInBackground(String... arg0) {
		// Ignores the execute arguments and sends only the map built in the constructor.
		return HttpUtil.getHttpObject("GetVerifyCode", this.params, mContext);
	}

	/**
	 * obj 为应答的 JSONObject；网络失败时只带提示消息（没有成功状态）
	 */
	protected void onPostExecute(String result) {
		// The what code is the same for success and failure, so the receiving Handler has to
		// inspect obj to tell them apart.
		sendMessage(ZddXHttpApi.REQUEST_TYPE_GET_VERIFY_CODE, replyBody(result), 0, 0);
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
