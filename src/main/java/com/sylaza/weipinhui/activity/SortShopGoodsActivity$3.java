package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;

/**
 * Handler bound to the constructing thread's looper. Messages are handled on that thread.
 */
class SortShopGoodsActivity$3 extends Handler {
	SortShopGoodsActivity this$0;
	static {
		fixHelper.fixfunc(new int[]{4567, 4568});
	}
	SortShopGoodsActivity$3(SortShopGoodsActivity activity) {
		this.this$0 = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 78: // 店铺商品
			SortShopGoodsActivity.access$702(this$0, null);
			SortShopGoodsActivity.access$800(this$0, msg.obj.toString());
			break;
		case 79:
			SortShopGoodsActivity.access$702(this$0, null);
			Toast.makeText(this$0, R.string.common_network_timeout, Toast.LENGTH_SHORT).show();
			break;
		case 145: // 排序已发送
			SortShopGoodsActivity.access$902(this$0, null);
			SortShopGoodsActivity.access$1000(this$0, msg.obj.toString());
			break;
		case 0:
			SortShopGoodsActivity.access$902(this$0, null);
			Toast.makeText(this$0, R.string.common_network_timeout, Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
