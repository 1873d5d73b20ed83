/*
 * Fetches flash-sale goods data for WeChat sharing, sending params[0] under the name id through
 * request. The reply is passed on unparsed, so any check of the server code happens in the handler
 * that receives message 77.
 */
package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;

/**
 * 获取微信分享需要的抢购商品信息
 */
public class GetShareFlashSaleInfoAsyncTask extends PublicAsyncTask {

	static {
		fixHelper.fixfunc(new int[]{507, 508, 509, 510, 511});
	}

	public GetShareFlashSaleInfoAsyncTask(Context context,
			Handler handler) {
		super(context, handler);
	}

	// params[0]：抢购商品 id
	@Override
	protected String doInBackground(String... params) {
		return request("GetShareFlashSaleInfo", params, "id");
	}

	protected void onPostExecute(String resultString) {
		// 网络失败 0，否则 77 带应答
		sendMessage(resultString == null ? 0 : 77, resultString, 0, 0);
	}
}
