package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;

import java.util.HashMap;

/**
 * 三方登录任务，openId 为三方id，platform 为三方平台
 * */
public class ThirdPartyLoginTask  extends PublicAsyncTask {

	/**
	 * The doInBackground(Object[]) argument named params hides this field there.
	 */
	private HashMap<String,Object> params;

	static {
		fixHelper.fixfunc(new int[]{4349, 4350, 4351, 4352, 4353});
	}
	
	/**
	 * Six Strings follow the Handler, and swapping any two, such as openId and unionId, still
	 * compiles.
	 */
	public ThirdPartyLoginTask(Context mContext, Handler mHandler,String openId, String platform, String nickname,
			String avatar, String gender, String unionId) {
		
	}
	
	@Override
	protected native String doInBackground(String... arg0);

	protected native void onPostExecute(String result);

	@Override
	protected native Object doInBackground(Object[] params);

	@Override
	protected native void onPostExecute(Object result);
}
