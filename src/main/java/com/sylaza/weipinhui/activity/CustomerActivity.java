/*
 * Lists customers. It sets up the title bar through DefaultActivity, then runs
 * GetCustomerListThread with a CustomerHandler to load the data. MyListAdapter renders a JSONArray
 * of customer objects, showing consignee, phoneNumber and deliveryAddress. It gives each row a
 * CustomerRowClickListener holding that customer's id, which opens CustomerInfoActivity.
 */
package com.sylaza.weipinhui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.thread.GetCustomerListThread;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomerActivity extends DefaultActivity implements View.OnClickListener {

	JSONArray jsonArray;
	ListView listview;
	LinearLayout ll_null;

	Handler handler;

	static {
		fixHelper.fixfunc(new int[]{3287, 3288, 3289, 3290, 3291, 3292});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customer);
		// Title, then views, then loading, so listview and ll_null are found before the thread is
		// started with the handler.
		initTopView();
		initView();
		initValue();
	}

	private void initView() {
		listview = (ListView) findViewById(R.id.listview);
		ll_null = (LinearLayout) findViewById(R.id.ll_null);
	}

	private void initTopView() {
		addTitleView();
		setTopTitle(R.string.layout_activitycustomer_list);
		setImgBackVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	private void initValue() {
		handler = new CustomerHandler(this);
		// The activity is also passed to startThread as its second argument; what is done with it
		// lies in DefaultActivity.
		startThread(new GetCustomerListThread(handler, this), this);
	}

	public class MyListAdapter extends BaseAdapter {

		LayoutInflater layoutInflater;
		/**
		 * The adapter keeps its own reference. getCount calls length on it, so a non-null array
		 * must be passed.
		 */
		JSONArray jsonArray;

		static {
			fixHelper.fixfunc(new int[]{2074, 2075, 2076, 2077, 2078});
		}

		public MyListAdapter(Context context, JSONArray jsonArray) {
			layoutInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
			this.jsonArray = jsonArray;
		}

		@Override
		public int getCount() {
			return jsonArray.length();
		}

		@Override
		public Object getItem(int position) {
			// optJSONObject gives null for an element that is not an object, and getView would
			// then fail on it, so every element must be a JSON object.
			return jsonArray.optJSONObject(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ItemView itemView;
			if (convertView == null) {
				// Inflated with a null parent, so the row's root layout parameters are not
				// resolved against the list.
				convertView = layoutInflater.inflate(R.layout.item_customer, null);
				itemView = new ItemView();
				itemView.tv_consignee = (TextView) convertView.findViewById(R.id.tv_consignee);
				itemView.tv_phoneNumber = (TextView) convertView.findViewById(R.id.tv_phoneNumber);
				itemView.tv_deliveryAddress = (TextView) convertView.findViewById(R.id.tv_deliveryAddress);
				convertView.setTag(itemView);
			} else {
				// Recycled rows reuse the holder stored in their tag instead of looking the views
				// up again.
				itemView = (ItemView) convertView.getTag();
			}
			JSONObject customer = (JSONObject) getItem(position);
			itemView.tv_consignee.setText(customer.optString("consignee"));
			itemView.tv_phoneNumber.setText(customer.optString("phoneNumber"));
			itemView.tv_deliveryAddress.setText(customer.optString("deliveryAddress"));
			// A fresh listener on every bind, so a recycled row opens the customer it now shows. A
			// missing id yields 0.
			convertView.setOnClickListener(new CustomerRowClickListener(this, customer.optInt("id")));
			return convertView;
		}

		/**
		 * View holder kept in each row's tag.
		 */
		class ItemView {
			TextView tv_consignee;
			TextView tv_phoneNumber;
			TextView tv_deliveryAddress;

			static {
				fixHelper.fixfunc(new int[]{1287, 1});
			}
		}

	}

}
