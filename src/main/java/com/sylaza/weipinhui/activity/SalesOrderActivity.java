/*
 * Shows a ranked list of stores that arrives as a JSON array string in the "salesorder" intent
 * extra. onCreate sets the layout, title bar and list view, and only then does initValue parse the
 * array and attach the adapter. The adapter reads the activity's jsonArray field directly. Rows
 * are numbered from 1 by position. Only the row whose storeId equals the intent's "storeId" extra
 * gets a SalesOrderItemClickListener.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class SalesOrderActivity extends DefaultActivity {
	private ListView listview;
	/**
	 * Parsed ranking rows. This is never null once initValue has run, so getCount reads it without
	 * a check.
	 */
	private JSONArray jsonArray;
	static{fixHelper.fixfunc(new int[]{4376, 4377, 4378, 4379, 4380, 4381});}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sales_order);
		initTitleBar();
		// initView must come before initValue, because initValue sets the adapter on listview.
		initView();
		initValue();
	}
	private void initView(){
		listview = (ListView) findViewById(R.id.listview);
	}
	private void initTitleBar() {
		addTitleView();
		setTopTitle(R.string.n_sales_order);
		setImgBackVisibility(View.VISIBLE);
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
	}
	// 销售数据页传来的店铺排行
	private void initValue() {
		try {
			jsonArray = new JSONArray(getIntent().getStringExtra("salesorder"));
		} catch (Exception e) {
			// A missing extra or malformed JSON leaves an empty array, so the list just shows no
			// rows.
			jsonArray = new JSONArray();
		}
		listview.setAdapter(new ListAdapter(this));
	}
	
	public class ListAdapter extends BaseAdapter{
		static{fixHelper.fixfunc(new int[]{3477, 3478, 3479, 3480, 3481});}
		 LayoutInflater layoutInflater;

		public ListAdapter(Context context) {
			layoutInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return jsonArray.length();
		}

		@Override
		public Object getItem(int position) {
			return jsonArray.optJSONObject(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("NewApi")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemView itemView;
			if (convertView == null) {
				convertView = layoutInflater.inflate(R.layout.item_sales_order, parent, false);
				itemView = new ItemView();
				itemView.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
				itemView.tv_order = (TextView) convertView.findViewById(R.id.tv_order);
				itemView.tv_sale_money = (TextView) convertView.findViewById(R.id.tv_sale_money);
				itemView.tv_sales_num = (TextView) convertView.findViewById(R.id.tv_sales_num);
				convertView.setTag(itemView);
			} else {
				itemView = (ItemView) convertView.getTag();
			}
			JSONObject row = jsonArray.optJSONObject(position);
			// The rank is the 1-based position: position 0 shows "1  " before the store name.
			itemView.tv_name.setText((position + 1) + "  " + row.optString("name"));
			itemView.tv_order.setText(row.optString("order"));
			itemView.tv_sale_money.setText(row.optString("sale_money"));
			itemView.tv_sales_num.setText(row.optString("sales_num"));
			// 本店的一行可点开看本店卖出的商品
			String storeId = row.optString("storeId");
			// Passing null on every other row clears any listener a recycled convertView kept from
			// an earlier matching row. When the "storeId" extra is missing, no row matches.
			convertView.setOnClickListener(storeId.equals(getIntent().getStringExtra("storeId"))
					? new SalesOrderItemClickListener(this, storeId) : null);
			return convertView;
		}

		class ItemView {
			static{fixHelper.fixfunc(new int[]{4107, 1});}
			TextView tv_name;
			TextView tv_order;
			TextView tv_sale_money;
			TextView tv_sales_num;
		}
		
	}
}
