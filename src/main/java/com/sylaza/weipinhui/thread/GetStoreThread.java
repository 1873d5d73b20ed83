/*
 * Requests store information with an empty parameter map on a worker thread and reports the result
 * to a Handler.
 */
package com.sylaza.weipinhui.thread;

import android.content.Context;
import android.os.Handler;

import com.sylaza.weipinhui.task.GetStoreTask;
import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;

public class GetStoreThread extends PublicThread {

	public GetStoreThread(Handler handler, Context context) {
		this.mContext = context;
		this.mHandler = handler;
	}

	@Override
	public void run() {
		super.run();
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			String result = HttpUtil.getHttpObject(
					"GetStore", map, mContext);
			// If any exception is thrown, this send is skipped and the error code is posted with a
			// null result instead.
			this.sendMessage(GetStoreTask.STORE_INFO, result, 0, 0);
		} catch (Exception e) {
			e.printStackTrace();
			this.sendMessage(GetStoreTask.STORE_INFO_ERRORCODE, null, 0, 0);
		}
	}
}
