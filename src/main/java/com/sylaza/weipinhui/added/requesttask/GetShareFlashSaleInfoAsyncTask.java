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

	/**
	 * Context and handler go unchanged to PublicAsyncTask; nothing is stored here.
	 */
	public GetShareFlashSaleInfoAsyncTask(Context context,
			Handler handler) {
		super(context, handler);
	}

	@Override
	protected native String doInBackground(String... params);

	protected native void onPostExecute(String resultString);
}
