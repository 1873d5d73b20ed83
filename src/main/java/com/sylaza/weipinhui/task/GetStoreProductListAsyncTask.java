/*
 * Fetches one page of store products through the GetStoreProductList call off the UI thread and
 * forwards the raw response to a Handler. onPostExecute picks the message code from the page index
 * that doInBackground keeps.
 */
package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;

public class GetStoreProductListAsyncTask extends PublicAsyncTask {

	String page = null;

	public GetStoreProductListAsyncTask(Handler mhandler, Context mcontext) {
		this.mContext = mcontext;
		this.mHandler = mhandler;
	}

	// 后台运行的子线程对象
	@Override
	protected String doInBackground(String... params) {
		String result = null;
		try {
			this.page = params[1];
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("sort", Integer.parseInt(params[0]));
			map.put("pageindex", params[1]);
			// Null keywords are sent as an empty string, while a null category id leaves that key
			// out of the map.
			if(params[2] != null){
				map.put("keywords", params[2]);
			}else{
				map.put("keywords", "");
			}
			if(params[3] != null){
				map.put("categoryId", params[3]);
			}
			result = HttpUtil.getHttpObject(
					"GetStoreProductList", map, mContext);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	// 该方法运行在UI线程中,UI主线程
	@Override
	protected void onPostExecute(String result) {

		int msgwhat;
		if (result == null) {
			// Any page other than "1" counts as a later page, so a failure on page "3" sends 81.
			if (page != null && !page.equals("1")) {
				msgwhat = 81;
			} else {
				msgwhat = 79;
			}
		} else {
			if (page != null && !page.equals("1")) {
				msgwhat = 80;
			} else {
				msgwhat = 78;
			}
		}
		this.sendMessage(msgwhat, result, 0, 0);
	}

}
