package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;

import java.util.HashMap;

/**
 * 提交分享信息到服务器
 * */
public class ShareInfoSubmitServerAsyncTask extends PublicAsyncTask{

	/**
	 * In doInBackground(Object[]), the argument named params hides this field.
	 */
	private HashMap<String,Object> params;

	static {
		fixHelper.fixfunc(new int[]{2151, 2152, 2153, 2154, 2155, 2156});
	}
	
	public ShareInfoSubmitServerAsyncTask(Context mContext, Handler mHandler) {
	}

	@Override
	protected native String doInBackground(String... arg0);

	protected native void onPostExecute(String result);

	@Override
	protected native Object doInBackground(Object[] params);

	@Override
	protected native void onPostExecute(Object result);
	
	/**
	 * The constructor takes no request values, so callers pass the map here.
	 */
	public native void setParams(HashMap<String, Object> params);
}
