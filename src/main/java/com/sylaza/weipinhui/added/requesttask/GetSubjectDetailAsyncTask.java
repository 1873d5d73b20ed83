/*
 * Fetches one page of a subject's detail from the server's "GetSubjectDetail" call and reports the
 * raw reply to the Handler. The String overload of doInBackground stores the requested page and
 * sets isRefresh from it. onPostExecute then uses isRefresh to choose between the first-load codes
 * and the refresh codes, and picks the FAIL variant when the reply is null.
 */
package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;
import com.sylaza.weipinhui.task.PublicAsyncTask;

/*专题详情页*/
public class GetSubjectDetailAsyncTask extends PublicAsyncTask {
	
	/**
	 * Page "1" gets 2003 or 2004. Every other page gets 2005 or 2006 instead.
	 */
	public static final int GetSubjectDetail_SUCCESS = 2003;
	public static final int GetSubjectDetail_FAIL = 2004;
	public static final int RefreshSubjectDetail_SUCCESS = 2005;
	public static final int RefreshSubjectDetail_FAIL = 2006;
	
	private String curPage;
	/**
	 * Written by doInBackground and read by onPostExecute. AsyncTask finishes doInBackground
	 * before it runs onPostExecute, so the value is always in place.
	 */
	private boolean isRefresh;

	static {
		fixHelper.fixfunc(new int[]{2292, 2293, 2294, 2295, 2296, 2297});
	}

	public GetSubjectDetailAsyncTask(Context mContext, Handler mHandler) {
		super(mContext, mHandler);
	}
	
	/**
	 * arg0: subject_id, page, keywords
	 */
	@Override
	protected String doInBackground(String... arg0) {
		curPage = arg0[1];
		// A null page also counts as a refresh, because "1".equals(null) is false. For example,
		// page "3" leads to 2005 on success and 2006 when the reply is null.
		isRefresh = !"1".equals(curPage);
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("subject_id", arg0[0]);
		map.put("pageindex", arg0[1]);
		// Keywords are optional: a missing or null third argument is sent as an empty string.
		// Subject id and page must both be present, or indexing the array throws.
		map.put("keywords", arg0.length > 2 && arg0[2] != null ? arg0[2] : "");
		return HttpUtil.getHttpObject("GetSubjectDetail", map, mContext);
	}

	protected void onPostExecute(String result) {
		if (isRefresh) {
			sendMessage(result == null ? RefreshSubjectDetail_FAIL : RefreshSubjectDetail_SUCCESS, result, 0, 0);
		} else {
			sendMessage(result == null ? GetSubjectDetail_FAIL : GetSubjectDetail_SUCCESS, result, 0, 0);
		}
	}

	public native String getCurPage();

	@Override
	protected Object doInBackground(Object[] params) {
		return super.doInBackground(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
	}
}
