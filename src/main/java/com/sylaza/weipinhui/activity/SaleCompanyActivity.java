/*
 * Lists the rows of the "company" array from the same sales request SaleActivity uses, for the day
 * passed in the intent or for today. The adapter reads the jsonArray field directly.
 * SaleCompanyActivityHandler replaces that field when the reply arrives and tells the adapter to
 * refresh, so the list starts empty and fills once the data comes in.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.task.GetSalesOrderAsyncTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class SaleCompanyActivity extends DefaultActivity {
	static {
		fixHelper.fixfunc(new int[]{1064
,1065
,1066
,1067
,1068
,1069
});
	}

	ListView listview;
	/**
	 * Null until the reply arrives; getCount treats null as zero rows.
	 */
	JSONArray jsonArray;
	Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sale_company);
		initTitleBar();
		initView();
		initValue();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	private void initView() {
		listview = (ListView) findViewById(R.id.listview);
		// The adapter is attached before the request starts, so the handler can always find it to
		// refresh.
		listview.setAdapter(new ListAdapter(this));
	}

	private void initTitleBar() {
		addTitleView();
		setTopTitle(R.string.SaleActivity_company_rank);
		setImgBackVisibility(View.VISIBLE);
	}

	// 本店这几天卖出的商品，按销售额排
	private void initValue() {
		String day = getIntent().getStringExtra("day");
		if (day == null) {
			// Without a day extra the request uses today, in the same format as SaleActivity.
			day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
		}
		handler = new SaleCompanyActivityHandler(this);
		new GetSalesOrderAsyncTask(this, handler).execute(day);
	}

	public class ListAdapter extends BaseAdapter {
		static {
			fixHelper.fixfunc(new int[]{1175
,1176
,1177
,1178
,1179
});
		}

		LayoutInflater layoutInflater;

		public ListAdapter(Context context) {
			layoutInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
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

		@SuppressLint("NewApi")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemView itemView;
			// Rows are recycled. A new row is inflated once and its views are cached in an
			// ItemView tag, which later calls reuse.
			if (convertView == null) {
				convertView = layoutInflater.inflate(R.layout.item_sale_company, parent, false);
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
			// The rank shown is position + 1, so the first row shows "1" before the name. The
			// order is the array order from the server.
			itemView.tv_name.setText((position + 1) + "  " + row.optString("name"));
			itemView.tv_order.setText(row.optString("order"));
			itemView.tv_sale_money.setText(row.optString("sale_money"));
			itemView.tv_sales_num.setText(row.optString("sales_num"));
			return convertView;
		}

		/**
		 * Holds one row's four text views, so getView does not have to look them up again.
		 */
		class ItemView {
			static {
				fixHelper.fixfunc(new int[]{2299
,1
});
			}

			TextView tv_name;
			TextView tv_sale_money;
			TextView tv_order;
			TextView tv_sales_num;
			ItemView() {

			}
		}
	}
}
