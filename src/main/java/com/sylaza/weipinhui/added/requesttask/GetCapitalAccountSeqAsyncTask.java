package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;

/**
 * 资金流水记录异步任务
 */
public class GetCapitalAccountSeqAsyncTask extends PublicAsyncTask {

	// 当前页码
	private String curPage;

	// 判断是否是上拉刷新
	private boolean isRefresh;

	static {
		fixHelper.fixfunc(new int[]{1837, 1838, 1839, 1840, 1841, 1842});
	}

	/**
	 * Only context and handler are passed on. After construction curPage is null and isRefresh is
	 * false.
	 */
	public GetCapitalAccountSeqAsyncTask(Context context,
			Handler handler) {
		super(context, handler);
	}

	public native String getCurPage();

	@Override
	protected native String doInBackground(String... params);

	protected native void onPostExecute(String resultString);
}
