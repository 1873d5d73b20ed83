/*
 * Searches products through "SearchProduct" and posts the raw reply with a what code. The code
 * depends on whether the reply arrived and whether page "1" was asked for. This class extends
 * AsyncTask directly: the Object overloads that AsyncTask runs convert their input and forward to
 * the String overloads, which hold the logic. The page field carries the requested page from the
 * worker thread to onPostExecute.
 */
package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;

/*搜索商品*/
public class SearchProductTask extends AsyncTask {


	private Handler handler;
	private Context context;
	private String page;

	static {
		fixHelper.fixfunc(new int[]{2609, 2610, 2611, 2612, 2613});
	}
	
	public SearchProductTask(Context mContext, Handler mHandler) {
		this.context = mContext;
		this.handler = mHandler;
	}
	
	/**
	 * Each non-null argument becomes its toString(), so an Integer 2 becomes "2", while a null
	 * stays null. Because params is a String[], Java resolves the call to the String varargs
	 * overload rather than back to this method.
	 */
	@Override
	protected Object doInBackground(Object[] arg0) {
		String[] params = new String[arg0.length];
		for (int i = 0; i < arg0.length; i++) {
			params[i] = arg0[i] == null ? null : arg0[i].toString();
		}
		return doInBackground(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		// result always comes from the String overload's return value, so it is a String or null.
		onPostExecute((String) result);
	}

	/**
	 * These are plain overloads, and AsyncTask never calls the String forms itself.
	 * params: keywords, pageindex, storeId
	 */
	protected String doInBackground(String... arg0) {
		// At least three arguments are required. storeId is put into the map as given, null
		// included, while a null keyword becomes an empty string.
		page = arg0[1];
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("keywords", arg0[0] == null ? "" : arg0[0]);
		map.put("pageindex", arg0[1]);
		map.put("storeId", arg0[2]);
		return HttpUtil.getHttpObject("SearchProduct", map, context);
	}

	// 第一页 78 成功 / 79 失败，后续页 80 成功 / 81 失败
	protected void onPostExecute(String result) {
		// A null page counts as the first page. For example, page "2" with a null result takes the
		// later-page branch and sends 81.
		boolean firstPage = page == null || page.equals("1");
		int what = result == null ? (firstPage ? 79 : 81) : (firstPage ? 78 : 80);
		handler.sendMessage(handler.obtainMessage(what, result));
	}
}
