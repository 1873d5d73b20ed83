package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;

/**
 * 从店铺删除商品，params: productId。结果 40，网络失败 0
 */
public class DeleteProductAsyncTask extends PublicAsyncTask {

	public DeleteProductAsyncTask(Context context, Handler handler) {
		super(context, handler);
	}

	@Override
	protected String doInBackground(String... params) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("productId", params[0]);
		return HttpUtil.getHttpObject("DeleteProduct", map, mContext);
	}

	@Override
	protected void onPostExecute(String result) {
		sendMessage(result == null ? 0 : 40, result, 0, 0);
	}
}
