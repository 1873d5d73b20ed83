/*
 * Fetches one goods page for a category, optionally narrowed by a product line. It posts the reply
 * to the handler with a code that separates the first page from later ones and success from
 * failure. It extends AsyncTask directly and keeps its own context and handler.
 */
package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;

/**
 * 通过分类id和产品线id获得相应商品列表
 */
public class GetGoodsByCategoryTask extends AsyncTask<String, Void, String> {

	private Context context;

	private Handler handler;
	
	private String page;

	static {
		fixHelper.fixfunc(new int[]{3896, 3897, 3898, 3899, 3900});
	}

	public GetGoodsByCategoryTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	/**
	 * params: categoryId, pageindex, subjectId（产品线id，可为 null）
	 */
	@Override
	protected String doInBackground(String... params) {
		// The page is saved so that onPostExecute, which runs later, can pick the message code.
		page = params[1];
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("categoryId", params[0]);
		map.put("pageindex", params[1]);
		// subjectId is sent only when a third, non-null param is given.
		if (params.length > 2 && params[2] != null) {
			map.put("subjectId", params[2]);
		}
		return HttpUtil.getHttpObject("GetGoodsByCategory", map, context);
	}

	// 第一页 78 成功 / 79 失败，后续页 80 成功 / 81 失败
	@Override
	protected void onPostExecute(String resultString) {
		// A null page counts as the first page. A reply for page "2" sends 80; a null reply for
		// page "1" sends 79.
		boolean firstPage = page == null || page.equals("1");
		int what = resultString == null ? (firstPage ? 79 : 81) : (firstPage ? 78 : 80);
		handler.sendMessage(handler.obtainMessage(what, resultString));
	}
}
