/*
 * Shows a share card for one order, given by the "orderid" intent extra. It loads the order
 * through getOrderThread, with an OrderShareHandler built first. The order must be stored with
 * setOrder before handlerOrder fills the views and the share URL and image from it.
 * OrderShareClickListener calls onPreview, which opens the share URL, and onShare, which hands the
 * title, text, image and URL to OnekeyShare.
 */
package com.sylaza.weipinhui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylaza.weipinhui.onekeyshare.OnekeyShare;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.thread.getOrderThread;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderShareActivity extends BaseActivity {

	ImageView img_product;
	TextView tv_order_info, tv_order_rebate, tv_order_share, tv_order_price;

	private Handler handler;
	private View.OnClickListener clickListener;
	private String shareUrl, imageUrl;

	private int orderid;
	private int order_type;

	/**
	 * Null until first assigned, for example through setOrder.
	 */
	private JSONObject JSON_ORDER;

	static {
		fixHelper.fixfunc(new int[]{212, 213, 214, 215, 216, 217, 218});
	}

	// accessors used by the listener and handler classes
	static void onShare(OrderShareActivity activity) {
		activity.onShare();
	}

	static void onPreview(OrderShareActivity activity) {
		activity.onPreview();
	}

	static JSONObject setOrder(OrderShareActivity activity, JSONObject order) {
		activity.JSON_ORDER = order;
		return order;
	}

	static void handlerOrder(OrderShareActivity activity) {
		activity.handlerOrder();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_share);
		// initValue runs first so that clickListener exists when initView installs it on the image
		// and the share label.
		initValue();
		initView();
	}

	private void initValue() {
		orderid = getIntent().getIntExtra("orderid", 0);
		order_type = getIntent().getIntExtra("order_type", 0);
		handler = new OrderShareHandler(this);
		clickListener = new OrderShareClickListener(this);
		// The thread is started directly, and its reply goes through the handler built just above.
		new getOrderThread(handler, orderid, this).start();
	}

	private void handlerOrder() {
		// JSON_ORDER must already be set, since every field here is read from it.
		JSONArray products = JSON_ORDER.optJSONArray("products");
		JSONObject product = products == null ? null : products.optJSONObject(0);
		// The first product's name is the title. Without products, the order code is used.
		tv_order_info.setText(product == null ? JSON_ORDER.optString("orderCode") : product.optString("productName"));
		tv_order_price.setText(getString(R.string.Activity_ordershare_price, JSON_ORDER.optString("totalPrice")));
		tv_order_rebate.setText(getString(R.string.Activity_ordershare_rebate, JSON_ORDER.optString("profit")));
		shareUrl = JSON_ORDER.optString("url");
		// Without products, the image URL is empty, and onShare passes that empty URL on.
		imageUrl = product == null ? "" : product.optString("productImage");
		ImageLoader.getInstance().displayImage(imageUrl, img_product);
	}

	// 商品预览
	private void onPreview() {
		// Nothing opens until handlerOrder has stored a non-empty URL.
		if (shareUrl != null && shareUrl.length() > 0) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(shareUrl)));
		}
	}

	// 分享
	private void onShare() {
		// Tapping share before the order has loaded does nothing.
		if (JSON_ORDER == null) {
			return;
		}
		OnekeyShare oks = new OnekeyShare();
		oks.setTitle(tv_order_info.getText().toString());
		// The share text is the title, then a space, then the link.
		oks.setText(tv_order_info.getText() + " " + shareUrl);
		oks.setImageUrl(imageUrl);
		oks.setUrl(shareUrl);
		oks.show(this);
	}

	private void initView() {
		img_product = (ImageView) findViewById(R.id.img_product);
		tv_order_info = (TextView) findViewById(R.id.tv_order_info);
		tv_order_price = (TextView) findViewById(R.id.tv_order_price);
		tv_order_rebate = (TextView) findViewById(R.id.tv_order_rebate);
		tv_order_share = (TextView) findViewById(R.id.tv_order_share);
		img_product.setOnClickListener(clickListener);
		tv_order_share.setOnClickListener(clickListener);
	}

}
