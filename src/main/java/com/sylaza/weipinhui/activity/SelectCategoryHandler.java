/*
 * Forwards the category task's result to SelectCategoryActivity on the main thread. What 113
 * passes the reply text to setCategoryData, what 114 reports failure, and other codes are ignored.
 */
package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class SelectCategoryHandler extends Handler {
	SelectCategoryActivity activity;
	static{fixHelper.fixfunc(new int[]{4242, 4243});}
	SelectCategoryHandler(SelectCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 113:
			activity.setCategoryData(msg.obj.toString());
			break;
		case 114:
			activity.onGetCategoryFail();
			break;
		}
	}

}
