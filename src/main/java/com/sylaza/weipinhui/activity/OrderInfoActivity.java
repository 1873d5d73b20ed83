/*
 * Shows the details of one order, given by the "orderid" intent extra. onCreate finds all the
 * views first, then starts getOrderThread with an OrderInfoHandler. When the reply arrives,
 * initOrderInfo fills the labels and the product rows. The listeners set in initView copy the
 * order code, phone the consignee or open the shipping page, using static accessors that read
 * orderStatusUrl and the views.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.thread.getOrderThread;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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

	static {
		fixHelper.fixfunc(new int[]{2425, 2426, 2427, 2428, 2429, 2430, 2431});
	}

	// accessors used by the listener and handler classes
	static String getOrderStatusUrl(OrderInfoActivity activity) {
		return activity.orderStatusUrl;
	}

	static TextView getOrderCodeView(OrderInfoActivity activity) {
		return activity.tv_orderCode;
	}

	static void initOrderInfo(OrderInfoActivity activity, JSONObject allInfo) throws JSONException {
		activity.initOrderInfo(allInfo);
	}

	static TextView getPhoneNumberView(OrderInfoActivity activity) {
		return activity.tv_phoneNumber;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_info);
		// The views are found before initValue starts the request, so they exist by the time a
		// reply is handled.
		initTitleBar();
		initView();
		initValue();
	}

	private void initValue() {
		// A missing extra gives order id 0.
		orderid = getIntent().getIntExtra("orderid", 0);
		handler = new OrderInfoHandler(this);
		startThread(new getOrderThread(handler, orderid, this), this);
	}

	/**
	 * May throw JSONException, so every caller, including its static accessor, must handle or declare it.
	 */
	private void initOrderInfo(JSONObject allInfo) throws JSONException {
		// getJSONObject throws JSONException when the reply has no "order" object, and in that
		// case no field is filled.
		JSONObject order = allInfo.getJSONObject("order");
		// The status values 1 to 4 map to these strings in order.
		int[] status = {R.string.order_info_status_unpayment, R.string.order_info_status_payment,
				R.string.order_info_status_return, R.string.order_info_status_close};
		int state = order.optInt("status");
		// The status must be between 1 and 4 and is shifted to a zero-based index. For example,
		// status 3 shows status[2], the return text. Zero, a missing status or anything above 4
		// shows empty text.
		tv_type_title.setText(state >= 1 && state <= status.length ? getString(status[state - 1]) : "");
		tv_consignee.setText(order.optString("consignee"));
		tv_phoneNumber.setText(order.optString("phoneNumber"));
		tv_deliveryAddress.setText(order.optString("deliveryAddress"));
		tv_buyerRemark.setText(order.optString("buyerRemark"));
		tv_totalPrice.setText(order.optString("totalPrice"));
		tv_shippingRates.setText(order.optString("shippingRates"));
		tv_ordersOffers.setText(order.optString("ordersOffers"));
		tv_orderCode.setText(order.optString("orderCode"));
		tvOrderProfit.setText(order.optString("profit"));
		tvOrderIntegral.setText(order.optString("integral"));
		tv_orderedTime.setText(order.optString("orderedTime"));
		tv_paymentTime.setText(order.optString("paymentTime"));
		tv_orderDescription.setText(order.optString("orderDescription"));
		// 有物流信息时才显示，点击查看物流页面
		orderStatusUrl = order.optString("orderStatusUrl");
		tv_shipinfo.setText(order.optString("shipinfo"));
		ll_shipinfo.setVisibility(orderStatusUrl.length() == 0 ? View.GONE : View.VISIBLE);
		// Old rows are cleared first, so handling a second reply does not duplicate the products.
		ll_poduct_goods.removeAllViews();
		JSONArray products = order.optJSONArray("products");
		// A missing products array simply adds no rows. The check is repeated on every iteration.
		for (int i = 0; products != null && i < products.length(); i++) {
			JSONObject product = products.getJSONObject(i);
			View goods = getLayoutInflater().inflate(R.layout.view_order_info_goods, ll_poduct_goods, false);
			((TextView) goods.findViewById(R.id.tv_productName)).setText(product.optString("productName"));
			((TextView) goods.findViewById(R.id.tv_productPrice)).setText(product.optString("productPrice"));
			((TextView) goods.findViewById(R.id.tv_productQuantity)).setText("x" + product.optString("productQuantity"));
			ImageLoader.getInstance().displayImage(product.optString("productImage"),
					(ImageView) goods.findViewById(R.id.iv_productImage));
			ll_poduct_goods.addView(goods);
		}
		// Set only after every field and product row has been filled without an exception.
		mLoadInfo = true;
	}

	private void initView() {
		tv_type_title = (TextView) findViewById(R.id.tv_type_title);
		tv_consignee = (TextView) findViewById(R.id.tv_consignee);
		tv_phoneNumber = (TextView) findViewById(R.id.tv_phoneNumber);
		tv_deliveryAddress = (TextView) findViewById(R.id.tv_deliveryAddress);
		tv_buyerRemark = (TextView) findViewById(R.id.tv_buyerRemark);
		tv_totalPrice = (TextView) findViewById(R.id.tv_totalPrice);
		tv_shippingRates = (TextView) findViewById(R.id.tv_shippingRates);
		tv_ordersOffers = (TextView) findViewById(R.id.tv_ordersOffers);
		tv_orderCode = (TextView) findViewById(R.id.tv_orderCode);
		tvOrderProfit = (TextView) findViewById(R.id.tv_order_profit);
		tvOrderIntegral = (TextView) findViewById(R.id.tv_order_integral);
		tv_orderedTime = (TextView) findViewById(R.id.tv_orderedTime);
		tv_paymentTime = (TextView) findViewById(R.id.tv_paymentTime);
		tv_orderDescription = (TextView) findViewById(R.id.tv_orderDescription);
		ll_shipinfo = (LinearLayout) findViewById(R.id.activityorderinfo_ll_shipinfo);
		tv_shipinfo = (TextView) findViewById(R.id.activityorderinfo_shipinfo);
		ll_poduct_goods = (LinearLayout) findViewById(R.id.ll_poduct_goods);
		ll_shipinfo.setOnClickListener(new OrderInfoShipClickListener(this));
		// 长按复制订单号，点电话联系收货人
		tv_orderCode.setOnLongClickListener(new OrderInfoCodeLongClickListener(this));
		tv_phoneNumber.setOnClickListener(new OrderInfoPhoneClickListener(this));
	}

	private void initTitleBar() {
		addTitleView();
		setTopTitle(R.string.layout_activityorderinfo_info);
		setImgBackVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		// There are no clickable views of its own. Clicks go to the superclass.
		super.onClick(v);
	}

}
