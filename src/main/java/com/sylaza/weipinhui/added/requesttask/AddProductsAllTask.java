/*
 * Adds goods: doInBackground calls request with method AddProducts, the caller's params and the
 * name productIds. onPostExecute sends AddProductsThread.AddProducts_Fail when no reply came,
 * otherwise message 34 carrying the reply text.
 */
package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;
import com.sylaza.weipinhui.thread.AddProductsThread;

import java.util.HashMap;

/**
 * 添加商品
 */
public class AddProductsAllTask extends PublicAsyncTask {

	static {
		fixHelper.fixfunc(new int[]{3923, 3924, 3925, 3926, 3927});
	}
	
	public AddProductsAllTask(Context context, Handler handler) {
		super(context, handler);
	}
	
	private HashMap<String,Object> params;
	
	/**
	 * params[0]: 商品id，多个用逗号分隔
	 */
	@Override
	protected String doInBackground(String... params) {
		return request("AddProducts", params, "productIds");
	}

	/**
	 * The reply's code is not checked here, so server-side failures also arrive as message 34 and
	 * the handler must read them from the text.
	 */
	protected void onPostExecute(String resultString) {
		// 34 返回结果，AddProducts_Fail 添加失败（网络）
		if (resultString == null) {
			sendMessage(AddProductsThread.AddProducts_Fail, null, 0, 0);
		} else {
			sendMessage(34, resultString, 0, 0);
		}
	}
}
