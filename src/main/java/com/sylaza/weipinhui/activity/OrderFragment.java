/*
 * Shows one order type as a pull-to-refresh list, loaded one page at a time. The type comes from
 * resumeView, either through the arguments bundle before the fragment is added or by a direct
 * reload afterwards. onCreateView builds the list and asks GetOrderListAsyncTask for page 0, and
 * results come back to the handler. The handler and the listener classes reach the private state
 * through the static accessors: they replace the list with refreshOrderList or append to it with
 * addOrderList, and they move the page counter. jsonArray is shared between those methods and
 * MyListAdapter, which renders each order and attaches its click listeners.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.task.GetOrderListAsyncTask;
import com.sylaza.weipinhui.util.SharedPreferencesHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderFragment extends Fragment implements View.OnClickListener {
	/**
	 * Arguments key that carries the order type from resumeView to onCreateView.
	 */
	private static final String ARG_KEY_SORT = "sort";

	private PullToRefreshListView ll_pullview;
	private MyListAdapter adapter;
	private LinearLayout ll_null;
	private SharedPreferencesHelper sharedPreferencesHelper;
	private String username;
	private Activity mContext;
	/**
	 * Page index sent with each request. It starts at 0 and is reset to 0 whenever the view is
	 * built or the type is reloaded.
	 */
	private int page = 0;
	private int mOrderType;
	/**
	 * The orders shown by the adapter. It stays null until the first result, and getCount treats
	 * null as zero rows.
	 */
	private JSONArray jsonArray;
	private GetOrderListAsyncTask task;

	/**
	 * OrderListHandler keeps this fragment in a field, which the lint suppression accepts. Queued
	 * messages keep the fragment reachable until they are handled.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new OrderListHandler(this);

	static {
		fixHelper.fixfunc(new int[]{3503, 3504, 3505, 3506, 3507, 3508, 3509, 3510});
	}

	// accessors used by the listener and handler classes
	static GetOrderListAsyncTask setTask(OrderFragment fragment, GetOrderListAsyncTask newTask) {
		// Each setter returns the value it stored, just as an assignment expression would.
		fragment.task = newTask;
		return newTask;
	}

	static JSONArray getOrders(OrderFragment fragment) {
		return fragment.jsonArray;
	}

	static String getUsername(OrderFragment fragment) {
		return fragment.username;
	}

	static JSONArray setOrders(OrderFragment fragment, JSONArray array) {
		fragment.jsonArray = array;
		return array;
	}

	static void shareOrder(OrderFragment fragment, String title, String text, String imgUrl, String url,
			String telphone, int id) {
		fragment.shareOrder(title, text, imgUrl, url, telphone, id);
	}

	/**
	 * A JSONException from addOrderList propagates to the caller. The same holds for the
	 * static refreshOrderList.
	 */
	static void addOrderList(OrderFragment fragment, JSONArray array) throws JSONException {
		fragment.addOrderList(array);
	}

	static Activity getContext(OrderFragment fragment) {
		return fragment.mContext;
	}

	static void refreshOrderList(OrderFragment fragment, JSONArray array) throws JSONException {
		fragment.refreshOrderList(array);
	}

	static MyListAdapter getAdapter(OrderFragment fragment) {
		return fragment.adapter;
	}

	static PullToRefreshListView getPullListView(OrderFragment fragment) {
		return fragment.ll_pullview;
	}

	static int getPage(OrderFragment fragment) {
		return fragment.page;
	}

	static int setPage(OrderFragment fragment, int newPage) {
		fragment.page = newPage;
		return newPage;
	}

	static int decrementPage(OrderFragment fragment) {
		// Post-decrement: it returns the page before the step back. For example, page 3 returns 3
		// and leaves the page at 2.
		return fragment.page--;
	}

	static void requestOrders(OrderFragment fragment) {
		fragment.requestOrders();
	}

	static int getOrderType(OrderFragment fragment) {
		return fragment.mOrderType;
	}

	public OrderFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mContext = getActivity();
		// Without arguments, mOrderType keeps its current value, which is 0 (all orders) unless
		// resumeView set it.
		if (getArguments() != null) {
			mOrderType = getArguments().getInt(ARG_KEY_SORT);
		}
		View view = inflater.inflate(R.layout.fragment_order_info, container, false);
		ll_null = (LinearLayout) view.findViewById(R.id.ll_null);
		ll_pullview = (PullToRefreshListView) view.findViewById(R.id.pull_ref_list);
		// BOTH turns on pull-down and pull-up, and OrderListRefreshListener chooses what each
		// gesture does with the page counter.
		ll_pullview.setMode(PullToRefreshBase.Mode.BOTH);
		ll_pullview.setOnRefreshListener(new OrderListRefreshListener(this));
		adapter = new MyListAdapter(mContext);
		ll_pullview.setAdapter(adapter);
		// A rebuilt view always starts again from the first page.
		page = 0;
		requestOrders();
		return view;
	}

	// 按订单类型和页码（从0开始）请求订单
	private void requestOrders() {
		// Any request still running is cancelled first, so an older reply cannot land after a
		// newer one.
		if (task != null) {
			task.cancel(true);
		}
		task = new GetOrderListAsyncTask(mContext, handler);
		// The type and the page go to the task as strings. For example, the paid page on its
		// second load sends "2" and "1".
		task.execute(String.valueOf(mOrderType), String.valueOf(page));
	}

	private void refreshOrderList(JSONArray jsonArray) throws JSONException {
		this.jsonArray = jsonArray;
		// The empty-state layout is shown only when the replacement list has no entries. Appending
		// never changes it.
		ll_null.setVisibility(jsonArray.length() == 0 ? View.VISIBLE : View.GONE);
		adapter.notifyDataSetChanged();
	}

	private void addOrderList(JSONArray jsonArray2) throws JSONException {
		// Lets an append work even if no refresh has produced a list yet.
		if (jsonArray == null) {
			jsonArray = new JSONArray();
		}
		for (int i = 0; i < jsonArray2.length(); i++) {
			// getJSONObject throws JSONException for an entry that is not an object. Entries
			// copied before that stay in the list.
			jsonArray.put(jsonArray2.getJSONObject(i));
		}
		adapter.notifyDataSetChanged();
	}

	public class MyListAdapter extends BaseAdapter {
		static {
			fixHelper.fixfunc(new int[]{4827, 4828, 4829, 4830, 4831});
		}

		public MyListAdapter(Context context) {
			layoutInflater = LayoutInflater.from(context);
		}

		LayoutInflater layoutInflater;

		// 行内监听器经此找到所在的页
		OrderFragment getFragment() {
			return OrderFragment.this;
		}

		@Override
		public int getCount() {
			// Zero rows until the first response has set jsonArray.
			return jsonArray == null ? 0 : jsonArray.length();
		}

		@Override
		public Object getItem(int position) {
			return jsonArray.optJSONObject(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView,
				ViewGroup parent) {
			ItemView itemView;
			// View-holder pattern: the child views are looked up only when a row is inflated, then
			// reused through the tag.
			if (convertView == null) {
				convertView = layoutInflater.inflate(R.layout.item_order, null);
				itemView = new ItemView();
				itemView.iv_pruduct_image = (ImageView) convertView.findViewById(R.id.iv_pruduct_image);
				itemView.tv_consignee = (TextView) convertView.findViewById(R.id.tv_consignee);
				itemView.tv_phone_number = (TextView) convertView.findViewById(R.id.tv_phone_number);
				itemView.tv_delivery_address = (TextView) convertView.findViewById(R.id.tv_delivery_address);
				itemView.tv_add_time = (TextView) convertView.findViewById(R.id.tv_add_time);
				itemView.ll_info = (LinearLayout) convertView.findViewById(R.id.ll_info);
				itemView.ll_btn = (LinearLayout) convertView.findViewById(R.id.item_order_ll_btn);
				itemView.btn_share = (Button) convertView.findViewById(R.id.btn_share);
				convertView.setTag(itemView);
			} else {
				itemView = (ItemView) convertView.getTag();
			}
			JSONObject order = (JSONObject) getItem(position);
			int id = order.optInt("id");
			String url = order.optString("url");
			String imgUrl = order.optString("productImage");
			itemView.tv_consignee.setText(order.optString("consignee"));
			itemView.tv_phone_number.setText(order.optString("phoneNumber"));
			itemView.tv_delivery_address.setText(order.optString("deliveryAddress"));
			itemView.tv_add_time.setText(order.optString("addTime"));
			ImageLoader.getInstance().displayImage(imgUrl, itemView.iv_pruduct_image);
			// 点商品图看商品页，点订单信息看订单详情，分享按钮分享订单
			itemView.iv_pruduct_image.setOnClickListener(new OrderListImageClickListener(this, url));
			// Listeners are replaced on every bind, so a recycled row never acts on the order it
			// showed before.
			itemView.ll_info.setOnClickListener(new OrderListInfoClickListener(this, id));
			itemView.btn_share.setOnClickListener(new OrderListShareClickListener(this,
					order.optString("title"), order.optString("text"), imgUrl, url,
					order.optString("telphone"), id));
			return convertView;
		}

		class ItemView {
			ImageView iv_pruduct_image;
			TextView tv_consignee;
			TextView tv_phone_number;
			TextView tv_delivery_address;
			TextView tv_add_time;
			LinearLayout ll_info;
			LinearLayout ll_btn;
			Button btn_share;

			static {
				fixHelper.fixfunc(new int[]{4422, 1});
			}
		}
	}

	// 分享订单：打开订单分享页
	private void shareOrder(String title, String text,
			String imgUrl, String url, String telphone,
			int id) {
		// Only the order id and this page's type are passed, under the "orderid" and "order_type"
		// extras that OrderShareActivity reads.
		Intent intent = new Intent(mContext, OrderShareActivity.class);
		intent.putExtra("orderid", id);
		intent.putExtra("order_type", mOrderType);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
	}

	public void resumeView(int orderType) {
		mOrderType = orderType;
		// Before the fragment is added, the type is stored in the arguments. Once its list view
		// exists, the list reloads from page 0. If it is added but has no view yet, only the field
		// changes.
		if (!isAdded()) {
			Bundle args = new Bundle();
			args.putInt(ARG_KEY_SORT, orderType);
			setArguments(args);
		} else if (ll_pullview != null) {
			page = 0;
			requestOrders();
		}
	}
}
