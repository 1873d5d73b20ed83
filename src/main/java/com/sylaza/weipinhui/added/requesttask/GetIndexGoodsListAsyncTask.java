package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;

/**
 * 获得首页数据
 */
public class GetIndexGoodsListAsyncTask extends PublicAsyncTask {

	private String page;

	static {
		fixHelper.fixfunc(new int[]{5055, 5056, 5057, 5058, 5059});
	}
	
	/**
	 * Context and handler go to PublicAsyncTask. The page field is null after construction.
	 */
	public GetIndexGoodsListAsyncTask(Context context, Handler handler) {
		super(context, handler);
	}

	@Override
	protected native String doInBackground(String... params);

	protected native void onPostExecute(String resultString);
}
