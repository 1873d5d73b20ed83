/*
 * Handles shop goods sort results by message code. Code 78 passes the product list reply on, and
 * 145 passes the reply to the set-top success handler. Codes 79 and 0 show a timeout toast, and
 * other codes are ignored.
 */
package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;

/**
 * Handler bound to the constructing thread's looper. Messages are handled on that thread.
 */
class SortShopGoodsHandler extends Handler {
	SortShopGoodsActivity activity;
	static {
		fixHelper.fixfunc(new int[]{4567, 4568});
	}
	SortShopGoodsHandler(SortShopGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 78: // 店铺商品
			// Each case clears the task that matches its request: 78 and 79 belong to the list
			// fetch, and 145 and 0 belong to the set-top request.
			SortShopGoodsActivity.setGetStoreProductListTask(activity, null);
			SortShopGoodsActivity.onGetStoreProductListSuccess(activity, msg.obj.toString());
			break;
		case 79:
			SortShopGoodsActivity.setGetStoreProductListTask(activity, null);
			Toast.makeText(activity, R.string.common_network_timeout, Toast.LENGTH_SHORT).show();
			break;
		case 145: // 排序已发送
			SortShopGoodsActivity.setSetTopProductTask(activity, null);
			SortShopGoodsActivity.onSetTopProductSuccess(activity, msg.obj.toString());
			break;
		case 0:
			SortShopGoodsActivity.setSetTopProductTask(activity, null);
			Toast.makeText(activity, R.string.common_network_timeout, Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
