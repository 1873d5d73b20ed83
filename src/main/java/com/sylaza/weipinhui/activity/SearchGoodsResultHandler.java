package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class SearchGoodsResultHandler extends Handler {
	SearchGoodsResultActivity activity;
	static{fixHelper.fixfunc(new int[]{3347, 3348});}
	/**
	 * The no-argument Handler uses the constructing thread's Looper, so build this on the main
	 * thread.
	 */
	SearchGoodsResultHandler(SearchGoodsResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
	}

}
