package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylaza.weipinhui.task.GetOrderListAsyncTask;
import com.sylaza.weipinhui.util.SharedPreferencesHelper;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * One page of the order list. mOrderType selects the order category, page tracks paging, and
 * jsonArray holds the loaded rows.
 */
public class OrderFragment extends Fragment implements View.OnClickListener {
	/**
	 * Bundle key for the sort argument. It is private, so only this class reads or writes it.
	 */
	private static final String ARG_KEY_SORT = "sort";

	private PullToRefreshListView ll_pullview;
	private MyListAdapter adapter;
	private LinearLayout ll_null;
	private SharedPreferencesHelper sharedPreferencesHelper;
	private String username;
	private Activity mContext;
	private int page = 0;
	private int mOrderType;
	private JSONArray jsonArray;
	private GetOrderListAsyncTask task;

	/**
	 * OrderFragment$1 keeps this fragment in this$0, which the lint suppression accepts. Queued
	 * messages keep the fragment reachable until they are handled.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new OrderFragment$1(this);

	// binds the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{3503, 3504, 3505, 3506, 3507, 3508, 3509, 3510});
	}

	// accessors used by the native code of the listener and handler classes
	static GetOrderListAsyncTask access$002(OrderFragment fragment, GetOrderListAsyncTask newTask) {
		fragment.task = newTask;
		return newTask;
	}

	static JSONArray access$100(OrderFragment fragment) {
		return fragment.jsonArray;
	}

	static String access$1000(OrderFragment fragment) {
		return fragment.username;
	}

	static JSONArray access$102(OrderFragment fragment, JSONArray array) {
		fragment.jsonArray = array;
		return array;
	}

	/**
	 * Passes all six share arguments to shareOrder unchanged and in the same order.
	 */
	static void access$1100(OrderFragment fragment, String title, String text, String imgUrl, String url,
			String telphone, int id) {
		fragment.shareOrder(title, text, imgUrl, url, telphone, id);
	}

	/**
	 * A JSONException from addOrderList propagates to the caller. The same holds for access$400
	 * with refreshOrderList.
	 */
	static void access$200(OrderFragment fragment, JSONArray array) throws JSONException {
		fragment.addOrderList(array);
	}

	static Activity access$300(OrderFragment fragment) {
		return fragment.mContext;
	}

	static void access$400(OrderFragment fragment, JSONArray array) throws JSONException {
		fragment.refreshOrderList(array);
	}

	static MyListAdapter access$500(OrderFragment fragment) {
		return fragment.adapter;
	}

	static PullToRefreshListView access$600(OrderFragment fragment) {
		return fragment.ll_pullview;
	}

	static int access$700(OrderFragment fragment) {
		return fragment.page;
	}

	static int access$702(OrderFragment fragment, int newPage) {
		fragment.page = newPage;
		return newPage;
	}

	/**
	 * Post-decrement: with page 3 it returns 3 and leaves page at 2.
	 */
	static int access$710(OrderFragment fragment) {
		return fragment.page--;
	}

	static void access$800(OrderFragment fragment) {
		fragment.requestOrders();
	}

	static int access$900(OrderFragment fragment) {
		return fragment.mOrderType;
	}

	public OrderFragment() {
	}

	@Override
	public native View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState);

	private native void requestOrders();

	private native void refreshOrderList(JSONArray jsonArray) throws JSONException;

	private native void addOrderList(JSONArray jsonArray2) throws JSONException;

	public class MyListAdapter extends BaseAdapter {
		static {
			fixHelper.fixfunc(new int[]{4827, 4828, 4829, 4830, 4831});
		}

		/**
		 * The inflater is fetched once from the given context and kept for the adapter's lifetime.
		 */
		public MyListAdapter(Context context) {
			layoutInflater = LayoutInflater.from(context);
		}

		LayoutInflater layoutInflater;

		@Override
		public native int getCount();

		@Override
		public native Object getItem(int position);

		@Override
		public native long getItemId(int position);

		@Override
		public native View getView(int position, View convertView,
				ViewGroup parent);

		/**
		 * Holds the child views of one list row.
		 */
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

	private native void shareOrder(String title, String text,
			String imgUrl, String url, String telphone,
			int id);

	@Override
	public native void onClick(View v);

	public native void resumeView(int orderType);
}
