/*
 * Product-line list task whose background and result methods are both native. The public constants
 * 2001 and 2002 name its success and failure messages.
 */
package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;

/** 获取产品线列表信息
 */
public class GetGoodsSubjectListAsyncTask extends PublicAsyncTask {
	
	public static final int GetGoodsSubjectList_SUCCESS = 2001;//获取成功
	
	public static final int GetGoodsSubjectList_FAIL = 2002;//获取失败

	static {
		fixHelper.fixfunc(new int[]{903, 904, 905, 906, 907});
	}

	public GetGoodsSubjectListAsyncTask(Context context, Handler handler) {
		super(context, handler);
	}
	
	@Override
	protected native String doInBackground(String... params);

	protected native void onPostExecute(String resultString);
}
