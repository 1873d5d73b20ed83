package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;

/*专题详情页*/
public class GetSubjectDetailAsyncTask extends PublicAsyncTask {
	
	/**
	 * Four distinct codes split a first load from a refresh, and success from failure. Anything
	 * that matches on these values breaks if one changes.
	 */
	public static final int GetSubjectDetail_SUCCESS = 2003;
	public static final int GetSubjectDetail_FAIL = 2004;
	public static final int RefreshSubjectDetail_SUCCESS = 2005;
	public static final int RefreshSubjectDetail_FAIL = 2006;
	
	private String curPage;
	private boolean isRefresh;

	static {
		// Runs once when the class loads, before any instance exists.
		fixHelper.fixfunc(new int[]{2292, 2293, 2294, 2295, 2296, 2297});
	}

	public GetSubjectDetailAsyncTask(Context mContext, Handler mHandler) {
	}
	
	@Override
	protected native String doInBackground(String... arg0);

	protected native void onPostExecute(String result);

	public native String getCurPage();

	@Override
	protected native Object doInBackground(Object[] params);

	@Override
	protected native void onPostExecute(Object result);
}
