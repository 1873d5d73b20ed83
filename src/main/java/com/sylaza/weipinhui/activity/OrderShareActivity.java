package com.sylaza.weipinhui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;

import org.json.JSONObject;

/**
 * Screen for sharing one order, identified by orderid and order_type.
 */
public class OrderShareActivity extends BaseActivity {

	ImageView img_product;
	TextView tv_order_info, tv_order_rebate, tv_order_share, tv_order_price;

	private Handler handler;
	private View.OnClickListener clickListener;
	private String shareUrl, imageUrl;

	private int orderid;
	private int order_type;

	/**
	 * Null until first assigned, for example through access$202.
	 */
	private JSONObject JSON_ORDER;

	// binds the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{212, 213, 214, 215, 216, 217, 218});
	}

	// accessors used by the native code of the listener and handler classes
	static void access$000(OrderShareActivity activity) {
		activity.onShare();
	}

	static void access$100(OrderShareActivity activity) {
		activity.onPreview();
	}

	/**
	 * Stores the order and returns it, so the call can sit inside an assignment.
	 */
	static JSONObject access$202(OrderShareActivity activity, JSONObject order) {
		activity.JSON_ORDER = order;
		return order;
	}

	static void access$300(OrderShareActivity activity) {
		activity.handlerOrder();
	}

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	private native void initValue();

	private native void handlerOrder();

	// 商品预览
	private native void onPreview();

	// 分享
	private native void onShare();

	private native void initView();

}
