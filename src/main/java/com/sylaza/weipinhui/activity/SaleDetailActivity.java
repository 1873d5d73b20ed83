/*
 * Shows one sales group day by day: a bar chart of up to seven days with a total line, and a list
 * with the last array entry first. onCreate posts SaleDetailActivityRunnable to the chart
 * container, so initValue reads the title and daily array from the intent only when that runnable
 * runs. dailyData then fills the two lists the adapter reads and draws the bars with
 * SaleActivity's id arrays and bar height.
 */
package com.sylaza.weipinhui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SaleDetailActivity extends DefaultActivity {
	static {
		fixHelper.fixfunc(new int[]{1232
,1233
,1234
,1235
,1236
,1237
,1238
,1239
});
	}

	LinearLayout item_view;

	TextView text_view;

	private String title;

	/**
	 * Kept so that onDestroy can remove it if the screen closes before it runs.
	 */
	private Runnable r;

	private ListView listview;
	/**
	 * Dates and values, kept in step by index. dailyData fills them and the adapter reads them.
	 */
	private List<String> listkey;
	private List<String> listvalue;
	private JSONObject json;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sale_detail);
		addTitleView();
		setImgBackVisibility(View.VISIBLE);
		initView();
		// 布局好后再画柱状图
		r = new SaleDetailActivityRunnable(this);
		item_view.post(r);
	}

	@Override
	protected void onDestroy() {
		// Removing the pending runnable stops initValue from running on a destroyed screen.
		item_view.removeCallbacks(r);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	// 初始化：标题与逐日数据由销售数据页传来
	void initValue() {
		title = getIntent().getStringExtra("title");
		setTopTitleText(title);
		try {
			// The array is wrapped under "daily" so dailyData reads it the same way SaleActivity
			// reads a group. A missing or malformed extra leaves json null.
			json = new JSONObject().put("daily", new JSONArray(getIntent().getStringExtra("json")));
		} catch (Exception e) {
			json = null;
		}
		// An empty array also shows the error text, so dailyData never runs without any days.
		if (json == null || json.optJSONArray("daily").length() == 0) {
			dailyNull();
		} else {
			dailyData(json);
		}
	}

	// 初始化布局
	private void initView() {
		item_view = (LinearLayout) findViewById(R.id.ll_my_sales_view);
		text_view = (TextView) findViewById(R.id.tv_sale_info_tag);
		listview = (ListView) findViewById(R.id.listview);
		listkey = new ArrayList<String>();
		listvalue = new ArrayList<String>();
		listview.setAdapter(new ListAdapter(this));
	}

	// 画七天的柱子，列表里新的一天在前
	private void dailyData(JSONObject json) {
		JSONArray daily = json.optJSONArray("daily");
		ArrayList<String> money = new ArrayList<String>();
		ArrayList<String> name = new ArrayList<String>();
		double max = 0, sum = 0;
		// Clearing first means a second call does not append to the old rows.
		listkey.clear();
		listvalue.clear();
		for (int i = 0; i < daily.length(); i++) {
			JSONObject d = daily.optJSONObject(i);
			money.add(d.optString("value"));
			// Drops the year, so yyyy-MM-dd becomes MM-dd. Unlike SaleActivity, today gets no
			// special label.
			name.add(d.optString("date").substring(5));
			max = Math.max(max, d.optDouble("value", 0));
			// A missing or non-numeric value adds 0 to the sum.
			sum += d.optDouble("value", 0);
			// Inserting at index 0 reverses the order, so the last array entry becomes the first
			// row.
			listkey.add(0, d.optString("date"));
			listvalue.add(0, d.optString("value"));
		}
		item_view.removeAllViews();
		LinearLayout chart = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_sale_detail, item_view, false);
		item_view.addView(chart);
		((TextView) chart.findViewById(R.id.ll_my_sales_title)).setText(title);
		// The format depends only on the first value. If it contains a dot, the sum gets two
		// decimals: "12.5" and "3" give "15.50". Otherwise the sum is cut to a whole number: "3"
		// and "12.5" give "15".
		text_view.setText(title + "：" + (money.size() > 0 && money.get(0).contains(".") ? String.format("%.2f", sum)
				: String.valueOf((long) sum)));
		// max covers every day, including days beyond the seventh bar, so it sets the scale for
		// the drawn bars.
		drawView(chart, money, name, max);
		((BaseAdapter) listview.getAdapter()).notifyDataSetChanged();
	}

	private void drawView(LinearLayout linearLayout, ArrayList<String> money, ArrayList<String> name, Double num) {
		Resources res = getResources();
		float density = res.getDisplayMetrics().density;
		// Same scaling as SaleActivity.drawView, except that every bar uses the sales_rank colour.
		for (int i = 0; i < SaleActivity.ITEM_IDS.length && i < money.size(); i++) {
			((TextView) linearLayout.findViewById(SaleActivity.TEXT_IDS[i])).setText(money.get(i));
			((TextView) linearLayout.findViewById(SaleActivity.DATE_IDS[i])).setText(name.get(i));
			TextView bar = (TextView) linearLayout.findViewById(SaleActivity.IMAGE_IDS[i]);
			double value = 0;
			try {
				value = Double.parseDouble(money.get(i));
			} catch (NumberFormatException e) {
				value = 0;
			}
			// With a max of 0 every bar is 1 dp. Otherwise a value of 5 against a max of 20 gives
			// 120*5/20 = 30 dp.
			int height = num == 0 ? 1 : (int) Math.max(1, SaleActivity.BAR_HEIGHT * value / num);
			bar.getLayoutParams().height = (int) (height * density);
			bar.setBackgroundColor(res.getColor(R.color.sales_rank));
			bar.requestLayout();
		}
	}

	private void dailyNull() {
		item_view.removeAllViews();
		// The list is left untouched, so it stays empty.
		text_view.setText(R.string.SaleActivity_data_error);
	}

	public class ListAdapter extends BaseAdapter {
		static {
			fixHelper.fixfunc(new int[]{1554
,1555
,1556
,1557
,1558
});
		}

		LayoutInflater layoutInflater;

		public ListAdapter(Context context) {
			layoutInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// Counts straight from listkey, so dailyData calls notifyDataSetChanged after
			// refilling it.
			return listkey.size();
		}

		@Override
		public Object getItem(int position) {
			return listkey.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemView itemView;
			// A new row is inflated and its two views are cached in the tag; recycled rows reuse
			// them.
			if (convertView == null) {
				convertView = layoutInflater.inflate(R.layout.item_sales, parent, false);
				itemView = new ItemView();
				itemView.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
				itemView.tv_sales = (TextView) convertView.findViewById(R.id.tv_sales);
				convertView.setTag(itemView);
			} else {
				itemView = (ItemView) convertView.getTag();
			}
			itemView.tv_time.setText(listkey.get(position));
			itemView.tv_sales.setText(listvalue.get(position));
			return convertView;
		}

		class ItemView {
			static {
				fixHelper.fixfunc(new int[]{859
,1
});
			}

			TextView tv_time;
			TextView tv_sales;
			ItemView() {

			}
		}
	}
}
