/*
 * Posts share information to "ShareInfoSubmitServer" using a map the caller supplies through
 * setParams. It reports the reply under what 73, or what 0 when no reply arrives.
 */
package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;
import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;

/**
 * 提交分享信息到服务器
 * */
public class ShareInfoSubmitServerAsyncTask extends PublicAsyncTask{

	/**
	 * Stays null until setParams is called, so the caller has to set it before the task runs.
	 */
	private HashMap<String,Object> params;

	static {
		fixHelper.fixfunc(new int[]{2151, 2152, 2153, 2154, 2155, 2156});
	}
	
	public ShareInfoSubmitServerAsyncTask(Context mContext, Handler mHandler) {
		super(mContext, mHandler);
	}

	@Override
	protected String doInBackground(String... arg0) {
		// Reads params on the worker thread when the task runs. The map that setParams stored is
		// the one sent.
		return HttpUtil.getHttpObject("ShareInfoSubmitServer", params, mContext);
	}

	protected void onPostExecute(String result) {
		// 网络失败 0，否则 73 带应答
		sendMessage(result == null ? 0 : 73, result, 0, 0);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return super.doInBackground(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
	}
	
	/**
	 * Keeps the caller's map by reference. Changes made to it before doInBackground reads it are
	 * included in the request.
	 */
	public void setParams(HashMap<String, Object> params) {
		this.params = params;
	}
}
