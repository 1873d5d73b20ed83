/*
 * Loads one page of capital account records filtered by type and tells the handler whether it was
 * a refresh or a next page. doInBackground stores the page and the refresh flag in fields, and
 * onPostExecute, which runs afterwards, reads the flag to pick the message.
 */
package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.added.CommonRequestCode;
import com.sylaza.weipinhui.added.WeiPinSOAPCommon;
import com.sylaza.weipinhui.task.PublicAsyncTask;
import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;

/**
 * 资金流水记录异步任务
 */
public class GetCapitalAccountSeqAsyncTask extends PublicAsyncTask {

	// 当前页码
	private String curPage;

	// 判断是否是上拉刷新
	private boolean isRefresh;

	/** 下拉刷新（第一页）与上拉加载更多的结果，obj 为应答；失败 obj 为 null */
	public static final int REFRESH_CAPITAL_ACCOUNT_SEQ = 145;
	public static final int GET_CAPITAL_ACCOUNT_SEQ = 146;
	public static final int GET_CAPITAL_ACCOUNT_SEQ_FAIL = 1145;

	static {
		fixHelper.fixfunc(new int[]{1837, 1838, 1839, 1840, 1841, 1842});
	}

	public GetCapitalAccountSeqAsyncTask(Context context,
			Handler handler) {
		super(context, handler);
	}

	public native String getCurPage();

	@Override
	protected String doInBackground(String... params) {
		// params：类型（0 全部 1 收入 2 消费 3 提现）、页码（从 1 开始）、是否刷新
		curPage = params[1];
		// parseBoolean is true only for "true", in any case. Any other string, including null,
		// means load more.
		isRefresh = Boolean.parseBoolean(params[2]);
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("type", params[0]);
		map.put("page", curPage);
		return HttpUtil.getHttpObject("GetCapitalAccountSeq", map, mContext);
	}

	protected void onPostExecute(String resultString) {
		// A missing reply, or any code other than 200, sends 1145 with a null obj. Text that
		// cannot be parsed gets code 0 from getCodeByResult and so also fails.
		if (resultString == null || WeiPinSOAPCommon.getCodeByResult(resultString) != CommonRequestCode.CODE_200) {
			sendMessage(GET_CAPITAL_ACCOUNT_SEQ_FAIL, null, 0, 0);
		} else {
			// For example, params {"1","1","true"} with code 200 send 145, while {"1","2","false"}
			// send 146.
			sendMessage(isRefresh ? REFRESH_CAPITAL_ACCOUNT_SEQ : GET_CAPITAL_ACCOUNT_SEQ, resultString, 0, 0);
		}
	}
}
