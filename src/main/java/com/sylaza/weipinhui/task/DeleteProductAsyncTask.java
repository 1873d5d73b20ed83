/*
 * Removes one product from the store by its id and passes the reply on to the handler.
 */
package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

/**
 * 从店铺删除商品，params: productId。结果 40，网络失败 0
 */
public class DeleteProductAsyncTask extends PublicAsyncTask {

	public DeleteProductAsyncTask(Context context, Handler handler) {
		super(context, handler);
	}

	@Override
	protected String doInBackground(String... params) {
		return request("DeleteProduct", params, "productId");
	}

	/**
	 * Any non-null reply becomes message 40, so the handler must read the reply's code itself.
	 */
	@Override
	protected void onPostExecute(String result) {
		sendMessage(result == null ? 0 : 40, result, 0, 0);
	}
}
