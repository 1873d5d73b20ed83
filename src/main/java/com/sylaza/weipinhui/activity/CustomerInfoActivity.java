/*
 * Shows one customer and that customer's orders. The customer id arrives as the "customerid" extra
 * and goes to GetCustomerThread together with a CustomerInfoHandler. The list adapter reads the
 * activity's orders array on every call, so the list shows whatever that field holds once the
 * adapter is notified. Order taps go to CustomerInfoOrderClickListener, and the SMS and call icons
 * share mListener.
 */
package com.sylaza.weipinhui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.thread.GetCustomerThread;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomerInfoActivity extends DefaultActivity implements View.OnClickListener {

	Handler handler;
	private ImageView img_sms, img_call;
	TextView tv_name, tv_phoneNumber, tv_address, tv_sales;
	String customer, phonenumber, address, total, totalprice;

	ListView listview;
	EditText et_add_remark;
	String buyerremark;
	// 客户的订单
	JSONArray orders = new JSONArray();

	static {
		fixHelper.fixfunc(new int[]{2868, 2869, 2870, 2871, 2872, 2873});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customer_info);
		initTopView();
		initView();
		initValue();
	}

	private void initView() {
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_phoneNumber = (TextView) findViewById(R.id.tv_phoneNumber);
		tv_address = (TextView) findViewById(R.id.tv_address);
		tv_sales = (TextView) findViewById(R.id.tv_sales);
		img_sms = (ImageView) findViewById(R.id.img_sms);
		img_call = (ImageView) findViewById(R.id.img_call);
		et_add_remark = (EditText) findViewById(R.id.et_add_remark);
		listview = (ListView) findViewById(R.id.customer_info_listview);
		img_sms.setOnClickListener(mListener);
		img_call.setOnClickListener(mListener);
		// Bound before loading starts, so the list shows zero rows until orders is filled.
		listview.setAdapter(new MyListAdapter(this));
		listview.setOnItemClickListener(new CustomerInfoOrderClickListener(this));
	}

	private void initTopView() {
		addTitleView();
		setTopTitle(R.string.layout_activitycustomerinfo_info);
		setImgBackVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	/**
	 * Created when the activity object is constructed, before onCreate, and only attached in
	 * initView.
	 */
	private View.OnClickListener mListener = new CustomerInfoContactClickListener(this);

	private void initValue() {
		handler = new CustomerInfoHandler(this);
		// A missing extra gives customer id 0.
		startThread(new GetCustomerThread(handler, getIntent().getIntExtra("customerid", 0), this), this);
	}

	public class MyListAdapter extends BaseAdapter {

		LayoutInflater layoutInflater;

		static {
			fixHelper.fixfunc(new int[]{2381, 2382, 2383, 2384, 2385});
		}

		public MyListAdapter(Context context) {
			layoutInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

		}

		@Override
		public int getCount() {
			// Reads the outer activity's orders each time, so it follows any replacement of that
			// field.
			return orders.length();
		}

		@Override
		public Object getItem(int position) {
			return orders.optJSONObject(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ItemView itemView;
			if (convertView == null) {
				convertView = layoutInflater.inflate(R.layout.item_customer_info, null);
				itemView = new ItemView();
				itemView.tv_ordernumber = (TextView) convertView.findViewById(R.id.tv_ordernumber);
				itemView.tv_goodsname = (TextView) convertView.findViewById(R.id.tv_goodsname);
				itemView.tv_deliver_state = (TextView) convertView.findViewById(R.id.tv_deliver_state);
				itemView.tv_deliver_time = (TextView) convertView.findViewById(R.id.tv_deliver_time);
				convertView.setTag(itemView);
			} else {
				itemView = (ItemView) convertView.getTag();
			}
			JSONObject order = (JSONObject) getItem(position);
			itemView.tv_ordernumber.setText(order.optString("ordernumber"));
			itemView.tv_goodsname.setText(order.optString("goodsname"));
			itemView.tv_deliver_state.setText(order.optString("deliver_state"));
			itemView.tv_deliver_time.setText(order.optString("deliver_time"));
			// No click listener is set on the row; taps go through the ListView's item listener
			// instead.
			return convertView;
		}

		class ItemView {
			TextView tv_ordernumber, tv_goodsname, tv_deliver_state, tv_deliver_time;

			static {
				fixHelper.fixfunc(new int[]{4601, 1});
			}
		}

	}

}
