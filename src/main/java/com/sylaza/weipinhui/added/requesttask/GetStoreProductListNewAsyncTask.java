/*
 * Fetches one page of a store's product list by sort order, with optional keywords, category and
 * sequence. It reports first versus later page and success versus failure to the handler. The page
 * is stored in a field for the result step.
 */
package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;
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
	 * The parameters come in handler-then-context order, the reverse of the other tasks, but they
	 * are passed to super in the usual order.
	 */
	public GetStoreProductListNewAsyncTask(Handler handler, Context context) {
		super(context, handler);
	}
	
	/**
	 * params: sort, pageindex, keywords, categoryId, sequence（后三项可为 null）
	 */
	@Override
	protected String doInBackground(String... params) {
		String result = null;
		try {
			page = params[1];
			HashMap<String, Object> map = new HashMap<String, Object>();
			// sort is sent as an int. A non-numeric or missing value throws, the exception is
			// caught, and the null result then sends a failure message.
			map.put("sort", Integer.parseInt(params[0]));
			map.put("pageindex", params[1]);
			// keywords is always sent, as an empty string when absent; categoryId and sequence are
			// sent only when given.
			map.put("keywords", params.length > 2 && params[2] != null ? params[2] : "");
			if (params.length > 3 && params[3] != null) {
				map.put("categoryId", params[3]);
			}
			if (params.length > 4 && params[4] != null) {
				map.put("sequence", params[4]);
			}
			result = HttpUtil.getHttpObject("GetStoreProductListNew", map, mContext);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	// 第一页 78 成功 / 79 失败，后续页 80 成功 / 81 失败
	protected void onPostExecute(String resultString) {
		// A null page counts as the first page. Page "1" with a reply sends 78; page "4" without a
		// reply sends 81.
		boolean firstPage = page == null || page.equals("1");
		if (resultString == null) {
			sendMessage(firstPage ? 79 : 81, null, 0, 0);
		} else {
			sendMessage(firstPage ? 78 : 80, resultString, 0, 0);
		}
	}
}
