package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;

/**
 * 获取店铺商品列表
 */
public class GetStoreProductListNewAsyncTask extends PublicAsyncTask {

	private String page;

	static {
		fixHelper.fixfunc(new int[]{4989, 4990, 4991, 4992, 4993});
	}
	
	/**
	 * Takes handler first and context second, the reverse of the other tasks. super still receives
	 * context first.
	 */
	public GetStoreProductListNewAsyncTask(Handler handler, Context context) {
		super(context, handler);
	}
	
	@Override
	protected native String doInBackground(String... params);

	protected native void onPostExecute(String resultString);
}
