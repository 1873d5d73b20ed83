package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the details of one order, identified by orderid. The TextViews below receive the order's
 * fields.
 */
public class OrderInfoActivity extends DefaultActivity implements View.OnClickListener {
	private int orderid;
	private String orderStatusUrl;
	private boolean mLoadInfo;
	private TextView tv_buyerRemark;
	private TextView tv_consignee;
	private TextView tv_phoneNumber;
	private TextView tv_deliveryAddress;
	private TextView tv_orderedTime;
	private TextView tv_paymentTime;
	private TextView tv_orderCode;
	private TextView tv_totalPrice;
	private TextView tv_ordersOffers;
	private TextView tv_shippingRates;
	private TextView tv_orderDescription;
	private TextView tv_type_title;
	private TextView tv_shipinfo;
	private LinearLayout ll_shipinfo;
	private TextView tvOrderIntegral;
	private TextView tvOrderProfit;
	private LinearLayout ll_poduct_goods;

	@SuppressLint("HandlerLeak")
	private Handler handler;

	// binds the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{2425, 2426, 2427, 2428, 2429, 2430, 2431});
	}

	// accessors used by the native code of the listener and handler classes
	static String access$000(OrderInfoActivity activity) {
		return activity.orderStatusUrl;
	}

	static TextView access$100(OrderInfoActivity activity) {
		return activity.tv_orderCode;
	}

	/**
	 * Forwards to initOrderInfo. Any JSONException it throws reaches the caller unchanged.
	 */
	static void access$200(OrderInfoActivity activity, JSONObject allInfo) throws JSONException {
		activity.initOrderInfo(allInfo);
	}

	static TextView access$300(OrderInfoActivity activity) {
		return activity.tv_phoneNumber;
	}

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	private native void initValue();

	/**
	 * May throw JSONException, so every caller, including access$200, must handle or declare it.
	 */
	private native void initOrderInfo(JSONObject allInfo) throws JSONException;

	private native void initView();

	private native void initTitleBar();

	@Override
	public native void onClick(View v);

}
