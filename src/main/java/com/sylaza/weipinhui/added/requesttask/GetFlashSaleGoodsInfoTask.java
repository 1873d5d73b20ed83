/*
 * Task for a flash-sale goods detail request. Both its background and result methods are native,
 * so what it requests and which messages it sends are not given in Java.
 */
package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;

/**
 * 得到抢购商品详情
 */
public class GetFlashSaleGoodsInfoTask extends PublicAsyncTask {

	static {
		fixHelper.fixfunc(new int[]{3482, 3483, 3484, 3485, 3486});
	}

	/**
	 *构造
	 */
	public GetFlashSaleGoodsInfoTask(Context context,Handler handler) {
		super(context, handler);
	}
	
	@Override
	protected native String doInBackground(String... params);

	protected native void onPostExecute(String resultString);

}
