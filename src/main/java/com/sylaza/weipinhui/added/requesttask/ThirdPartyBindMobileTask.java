package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;

import java.util.HashMap;

public class ThirdPartyBindMobileTask extends PublicAsyncTask {

	/**
	 * The doInBackground(Object[]) argument named params hides this field there.
	 */
	private HashMap<String,Object> params;

	static {
		fixHelper.fixfunc(new int[]{4984, 4985, 4986, 4987, 4988});
	}
	
	/**
	 * All eight arguments after the Handler are Strings, so a swapped pair still compiles. Keep
	 * this order.
	 */
	public ThirdPartyBindMobileTask(Context mContext, Handler mHandler, String openId, String platform,
			String nickname, String avatar, String gender, String mobile,
			String verifyCode, String unionId) {

	}

	@Override
	protected native String doInBackground(String... arg0);

	protected native void onPostExecute(String result);

	@Override
	protected native Object doInBackground(Object[] params);

	@Override
	protected native void onPostExecute(Object result);
}
