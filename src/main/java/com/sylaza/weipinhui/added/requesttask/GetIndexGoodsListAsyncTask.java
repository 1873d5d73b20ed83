/*
 * Loads a page of the home goods list, sorted by sortid and sequence. It reports one of four
 * messages, split by first versus later page and success versus failure. The page is kept in a
 * field between the background and result steps.
 */
package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;
import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;

/**
 * 获得首页数据
 */
public class GetIndexGoodsListAsyncTask extends PublicAsyncTask {

	private String page;

	/** 第一页成功 / 失败，后续页成功 / 失败（obj 为应答文本） */
	public static final int GET_INDEX_GOODS_SUCCESS = 103;
	public static final int GET_INDEX_GOODS_FAILED = 104;
	public static final int GET_MORE_INDEX_GOODS_SUCCESS = 105;
	public static final int GET_MORE_INDEX_GOODS_FAILED = 106;

	static {
		fixHelper.fixfunc(new int[]{5055, 5056, 5057, 5058, 5059});
	}
	
	public GetIndexGoodsListAsyncTask(Context context, Handler handler) {
		super(context, handler);
	}

	/**
	 * params: 页码（从 1 开始）、排序 id、顺序（ASC / DESC）
	 */
	@Override
	protected String doInBackground(String... params) {
		page = params[0];
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("page", page);
		map.put("sortid", params[1]);
		// A null sequence is sent as an empty string, while sortid is passed on as given.
		map.put("sequence", params[2] == null ? "" : params[2]);
		return HttpUtil.getHttpObject("GetIndexGoodsList", map, mContext);
	}

	protected void onPostExecute(String resultString) {
		// Only the exact string "1" counts as the first page; a null page counts as a later page.
		// Page "1" with a reply sends 103, and page "3" without one sends 106.
		boolean first = "1".equals(page);
		if (resultString == null) {
			sendMessage(first ? GET_INDEX_GOODS_FAILED : GET_MORE_INDEX_GOODS_FAILED, null, 0, 0);
		} else {
			sendMessage(first ? GET_INDEX_GOODS_SUCCESS : GET_MORE_INDEX_GOODS_SUCCESS, resultString, 0, 0);
		}
	}
}
