package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;

/**
 * 生成prepayid
 */
public class GetPrepayIdAsyncTask extends PublicAsyncTask {
	static {
		fixHelper.fixfunc(new int[]{4836, 4837, 4838, 4839, 4840});
	}

	/**
	 * Context and handler pass unchanged to PublicAsyncTask; no fields here.
	 */
	public GetPrepayIdAsyncTask(Context context, Handler handler) {
		super(context, handler);
	}

	@Override
	protected native String doInBackground(String... params);
	
	protected native void onPostExecute(String resultString);
}
