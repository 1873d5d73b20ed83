/*
 * Binds a mobile number to a third-party account through "ThirdPartyBindMobile". It sends
 * ThirdPartyLoginTask's six identity fields plus mobile and verifyCode. The reply is handled as a
 * login by LoginAsyncTask.onLoginResult, and this task posts what 0 only when that call returns
 * false.
 */
package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.LoginAsyncTask;
import com.sylaza.weipinhui.task.PublicAsyncTask;
import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;

public class ThirdPartyBindMobileTask extends PublicAsyncTask {

	private HashMap<String,Object> params;

	static {
		fixHelper.fixfunc(new int[]{4984, 4985, 4986, 4987, 4988});
	}
	
	public ThirdPartyBindMobileTask(Context mContext, Handler mHandler, String openId, String platform,
			String nickname, String avatar, String gender, String mobile,
			String verifyCode, String unionId) {
		super(mContext, mHandler);
		// Reuses ThirdPartyLoginTask's builder so both tasks send the same identity keys. The
		// builder returns a fresh map on each call, so adding mobile and verifyCode here does not
		// touch any login task's map.
		params = ThirdPartyLoginTask.params(openId, platform, nickname, avatar, gender, unionId);
		params.put("mobile", mobile);
		params.put("verifyCode", verifyCode);
	}

	@Override
	protected String doInBackground(String... arg0) {
		return HttpUtil.getHttpObject("ThirdPartyBindMobile", this.params, mContext);
	}

	/** 与登录应答相同：成功则保存令牌、以 RESULT_OK 关闭绑定界面；失败提示后通知界面（what=0） */
	protected void onPostExecute(String result) {
		// On success nothing is sent through mHandler from here. The message obj on failure is
		// null.
		if (!LoginAsyncTask.onLoginResult(mContext, result)) {
			sendMessage(0, null, 0, 0);
		}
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
