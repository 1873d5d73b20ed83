/*
 * Task for the product-line goods limit check. Its background and result methods are native, so
 * the only Java-defined part is construction with a context and handler.
 */
package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;

/**
 * 检测产品线商品数据
 */
public class GetProductGroupLimitAsyncTask extends PublicAsyncTask {

	static {
		fixHelper.fixfunc(new int[]{1314, 1315, 1316, 1317, 1318});
	}

	public GetProductGroupLimitAsyncTask(Context context, Handler handler) {
		super(context, handler);
	}
	
	@Override
	protected native String doInBackground(String... params);
	
	protected native void onPostExecute(String resultString);
}
