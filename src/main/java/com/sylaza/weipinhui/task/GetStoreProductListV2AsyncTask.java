/*
 * Fetches one page of store products through GetStoreProductListV2, which adds an optional
 * sequence value to the store list request, and forwards the raw response to a Handler.
 * doInBackground keeps the page index for onPostExecute, which picks the message code from that
 * index and from whether a result came back.
 */
package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;

public class GetStoreProductListV2AsyncTask extends PublicAsyncTask {

	String page = null;

	public GetStoreProductListV2AsyncTask(Handler mhandler, Context mcontext) {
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
			if(params[2] != null){
				map.put("keywords", params[2]);
			}else{
				map.put("keywords", "");
			}
			if(params[3] != null){
				map.put("categoryId", params[3]);
			}
			// params must hold at least five entries; a shorter array throws here, and the result
			// stays null.
			if(params[4] != null){
				map.put("sequence", params[4]);
			}
			result = HttpUtil.getHttpObject(
					"GetStoreProductListV2", map, mContext);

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
