/*
 * Fetches the user's profile, sending no request fields, and posts the reply under a single
 * message code.
 */
package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;

/**
 * 得到个人信息
 */
public class GetMyProfileTask extends PublicAsyncTask {

	/** obj 为应答文本（网络失败为 null） */
	public static final int REQUEST_TYPE_GET_MY_PROFILE = 1005;

	public GetMyProfileTask(Context context, Handler handler) {
		super(context, handler);
	}

	@Override
	protected String doInBackground(String... params) {
		// The execute params are ignored; an empty field map is sent instead.
		return HttpUtil.getHttpObject("GetMyProfile", new HashMap<String, Object>(), mContext);
	}

	@Override
	protected void onPostExecute(String result) {
		// Success and failure share one code, so the handler tells them apart by whether obj is
		// null.
		sendMessage(REQUEST_TYPE_GET_MY_PROFILE, result, 0, 0);
	}
}
