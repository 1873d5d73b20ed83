/*
 * Sales dashboard: initValue fetches today's sales data with GetSalesOrderAsyncTask, and
 * SaleActivityHandler passes the parsed JSON to GetSalesOrder. That method fills the totals and
 * the profit and rank line, keeps the order, visit and money groups and the rank list in fields,
 * and then shows the order group. showSales, which the three tab listeners also call, colours the
 * chosen tab and draws that group's daily bar chart or an error text. The detail link opens
 * SaleDetailActivity with the same daily array.
 */
package com.sylaza.weipinhui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.task.GetSalesOrderAsyncTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SaleActivity extends DefaultActivity {
	static {
		fixHelper.fixfunc(new int[]{4232
,4233
,4234
,4235
,4236
,4237
,4238
,4239
,4240
});
	}

	private TextView title;

	private TextView image_view;
	private TextView text_view;
	private LinearLayout item_view;
	private TextView date_view;
	private LinearLayout order_view;
	private LinearLayout visit_view;
	private LinearLayout amount_view;

	private JSONObject jsonOrder;
	private JSONObject jsonPeoper;

	private TextView tvProfit;
	private JSONObject jsonMoney;
	/**
	 * Date sent with the request and passed to the rank and company screens; it is set once, to
	 * today, in initValue.
	 */
	private String day;
	/**
	 * Compared with each daily date so that today's bar gets a word instead of a date.
	 */
	private String today;
	private TextView ll_sales_order;
	Handler handler;

	// 三组数据：订单、访客、销售额
	static final int SALES_TYPE_ORDER = 0;
	static final int SALES_TYPE_VISIT = 1;
	static final int SALES_TYPE_AMOUNT = 2;
	// 柱状图七天的格子
	static final int[] ITEM_IDS = {R.id.ll_my_sales_item1, R.id.ll_my_sales_item2, R.id.ll_my_sales_item3,
			R.id.ll_my_sales_item4, R.id.ll_my_sales_item5, R.id.ll_my_sales_item6, R.id.ll_my_sales_item7};
	/**
	 * The four id arrays are read by the same index, so slot i in each belongs to the same day.
	 * SaleDetailActivity reuses them.
	 */
	static final int[] TEXT_IDS = {R.id.ll_my_sales_text1, R.id.ll_my_sales_text2, R.id.ll_my_sales_text3,
			R.id.ll_my_sales_text4, R.id.ll_my_sales_text5, R.id.ll_my_sales_text6, R.id.ll_my_sales_text7};
	static final int[] IMAGE_IDS = {R.id.ll_my_sales_image1, R.id.ll_my_sales_image2, R.id.ll_my_sales_image3,
			R.id.ll_my_sales_image4, R.id.ll_my_sales_image5, R.id.ll_my_sales_image6, R.id.ll_my_sales_image7};
	static final int[] DATE_IDS = {R.id.ll_my_sales_date1, R.id.ll_my_sales_date2, R.id.ll_my_sales_date3,
			R.id.ll_my_sales_date4, R.id.ll_my_sales_date5, R.id.ll_my_sales_date6, R.id.ll_my_sales_date7};
	static final int[] TITLES = {R.string.SaleActivity_order_title, R.string.SaleActivity_visit_title,
			R.string.SaleActivity_amount_title};
	/**
	 * Colours the selected tab and the bars, matched to the group by index.
	 */
	static final int[] COLORS = {R.color.order_now, R.color.peopor_now, R.color.money_now};
	// 柱子最高的高度（dp）
	static final int BAR_HEIGHT = 120;

	private JSONArray jsonRank;
	private String storeId;
	/**
	 * Group most recently passed to showSales. drawView and salesTitle read it, so showSales sets
	 * it before drawing.
	 */
	private int salesType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sale);
		addTitleView();
		setTopTitle(R.string.mine_page_sales_data);
		setImgBackVisibility(View.VISIBLE);
		// 右上角：商品销售排行
		setImg_add(R.drawable.ic_sales_company);
		setImgAddVisibility(View.VISIBLE);
		initView();
		// Views are looked up before the request starts, so the reply always finds them.
		initValue();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_sales_order:
			// 店铺销售排行
			if (jsonRank != null) {
				// Does nothing until a reply has set jsonRank. storeId may be null if no rank
				// entry matched.
				Intent intent = new Intent(this, SalesOrderActivity.class);
				intent.putExtra("salesorder", jsonRank.toString());
				intent.putExtra("storeId", storeId);
				intent.putExtra("day", day);
				startActivity(intent);
			}
			break;
		case R.id.ll_add:
		case R.id.img_add:
			startActivity(new Intent(this, SaleCompanyActivity.class).putExtra("day", day));
			break;
		default:
			super.onClick(v);
			break;
		}
	}


	private void initView() {
		title = (TextView) findViewById(R.id.tv_top_title);
		tvProfit = (TextView) findViewById(R.id.tvProfit);
		ll_sales_order = (TextView) findViewById(R.id.ll_sales_order);
		ll_sales_order.setOnClickListener(this);
		order_view = (LinearLayout) findViewById(R.id.ll_my_sales_order);
		visit_view = (LinearLayout) findViewById(R.id.ll_my_sales_visit);
		amount_view = (LinearLayout) findViewById(R.id.ll_my_sales_amount);
		// Each listener only calls showSales with its own group.
		orderListener = new SaleActivityOrderListener(this);
		visitListener = new SaleActivityVisitListener(this);
		amountListener = new SaleActivityAmountListener(this);
		order_view.setOnClickListener(orderListener);
		visit_view.setOnClickListener(visitListener);
		amount_view.setOnClickListener(amountListener);
	}

	// 统计到今天为止的七天
	private void initValue() {
		// Locale.US keeps the digits ASCII whatever the device locale, so the string can match the
		// dates from the server.
		today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
		day = today;
		handler = new SaleActivityHandler(this);
		// The result arrives at SaleActivityHandler as a JSON string.
		new GetSalesOrderAsyncTask(this, handler).execute(day);
	}

	private View.OnClickListener amountListener;

	private View.OnClickListener orderListener;

	private View.OnClickListener visitListener;

	void GetSalesOrder(JSONObject json) throws JSONException {
		// The data object is required: getJSONObject throws, and SaleActivityHandler then shows an
		// error toast. The groups and the rank list are optional and may be null.
		JSONObject data = json.getJSONObject("data");
		jsonOrder = data.optJSONObject("order");
		jsonPeoper = data.optJSONObject("visit");
		jsonMoney = data.optJSONObject("money");
		jsonRank = data.optJSONArray("rank");
		int myorder = data.optInt("myorder");
		int totalSales = data.optInt("totalSales");
		// myorder is 1-based: with myorder 3, storeId comes from rank index 2. If myorder is 0 or
		// beyond the end of the list, storeId keeps its earlier value.
		for (int i = 0; jsonRank != null && i < jsonRank.length(); i++) {
			if (i + 1 == myorder) {
				storeId = jsonRank.getJSONObject(i).optString("storeId");
			}
		}
		// 超过的店主比例 =（总数 - 排名）/ 总数
		double persent = totalSales == 0 || myorder == 0 ? 0 : (totalSales - myorder) * 100.0 / totalSales;
		// Example: a totalSales of 200 and a myorder of 50 give (200-50)*100/200 = 75.0, shown as
		// "75.0%". A zero total or zero rank gives 0.0% and avoids dividing by zero.
		tvProfit.setText(getString(R.string.layout_activitysale_profit, data.optString("profit"))
				+ "  " + getString(R.string.layout_activitysale_rankbegin) + String.format("%.1f%%", persent)
				+ getString(R.string.layout_activitysale_rankend));
		ll_sales_order.setText(getString(R.string.layout_activitysale_rank, myorder));
		((TextView) order_view.getChildAt(1)).setText(jsonOrder == null ? "0" : jsonOrder.optString("all"));
		((TextView) visit_view.getChildAt(1)).setText(jsonPeoper == null ? "0" : jsonPeoper.optString("all"));
		((TextView) amount_view.getChildAt(1)).setText(jsonMoney == null ? "0" : jsonMoney.optString("all"));
		// Every new reply resets the chart to the order group, whichever tab was selected.
		showSales(SALES_TYPE_ORDER);
	}

	// 切换显示的一组数据（订单、访客、销售额的点击）
	void showSales(int SALES_TYPE) {
		salesType = SALES_TYPE;
		LinearLayout[] tabs = {order_view, visit_view, amount_view};
		for (int i = 0; i < tabs.length; i++) {
			// Only the chosen tab gets its colour; the other tabs are set to white.
			tabs[i].setBackgroundColor(getResources().getColor(i == SALES_TYPE ? COLORS[i] : R.color.bg_white));
		}
		JSONObject json = SALES_TYPE == SALES_TYPE_ORDER ? jsonOrder : SALES_TYPE == SALES_TYPE_VISIT ? jsonPeoper : jsonMoney;
		// A missing group or a missing daily array shows the error text instead of a chart.
		if (json == null || json.optJSONArray("daily") == null) {
			dailyNull(SALES_TYPE);
		} else {
			dailyData(json, SALES_TYPE);
		}
	}

	/**
	 * Used by the detail link so that its title follows the tab on screen.
	 */
	String salesTitle() {
		return getString(TITLES[salesType]);
	}

	private void dailyData(JSONObject json, final int SALES_TYPE) {
		JSONArray daily = json.optJSONArray("daily");
		ArrayList<String> money = new ArrayList<String>();
		ArrayList<String> name = new ArrayList<String>();
		double max = 0;
		// Bars keep the server's order. max covers every day, and a missing or non-numeric value
		// counts as 0.
		for (int i = 0; i < daily.length(); i++) {
			JSONObject d = daily.optJSONObject(i);
			String date = d.optString("date");
			money.add(d.optString("value"));
			// Other dates are shown from index 5 on, so yyyy-MM-dd becomes MM-dd. A date shorter
			// than 5 characters throws.
			name.add(date.equals(today) ? getString(R.string.SaleActivity_today) : date.substring(5));
			max = Math.max(max, d.optDouble("value", 0));
		}
		LinearLayout chart = (LinearLayout) findViewById(R.id.ll_my_sales_view);
		// The chart layout is inflated afresh on each call, so switching tabs replaces the old
		// bars rather than reusing them.
		chart.removeAllViews();
		item_view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_sale_detail, chart, false);
		chart.addView(item_view);
		((TextView) item_view.findViewById(R.id.ll_my_sales_title)).setText(getString(TITLES[SALES_TYPE]));
		int[] all = {R.string.SaleActivity_order_all, R.string.SaleActivity_visit_all, R.string.SaleActivity_amount_all};
		((TextView) findViewById(R.id.tv_sale_info_tag)).setText(getString(all[SALES_TYPE], json.optString("all")));
		drawView(item_view, money, name, max);
		// The listener keeps this group's daily array, so the detail page shows the group selected
		// at this moment.
		findViewById(R.id.ll_my_sales_detail).setOnClickListener(new SaleActivityDetailClickListener(this, daily));
	}

	private void drawView(LinearLayout linearLayout, ArrayList<String> money, ArrayList<String> name, Double num) {
		float density = getResources().getDisplayMetrics().density;
		// Stops at seven bars or at the number of values, whichever is smaller. Slots without data
		// keep the inflated layout's defaults.
		for (int i = 0; i < ITEM_IDS.length && i < money.size(); i++) {
			text_view = (TextView) linearLayout.findViewById(TEXT_IDS[i]);
			image_view = (TextView) linearLayout.findViewById(IMAGE_IDS[i]);
			date_view = (TextView) linearLayout.findViewById(DATE_IDS[i]);
			text_view.setText(money.get(i));
			date_view.setText(name.get(i));
			double value = 0;
			try {
				// Text that is not a number, including an empty value, draws a 1 dp bar.
				value = Double.parseDouble(money.get(i));
			} catch (NumberFormatException e) {
				value = 0;
			}
			// 柱高按当日数值与七天最大值之比，至少 1dp
			int height = num == 0 ? 1 : (int) Math.max(1, BAR_HEIGHT * value / num);
			// Height in dp is 120 times value/max, with a minimum of 1. With a max of 40, a value
			// of 10 gives 30 dp and 0 gives 1 dp. Multiplying by density gives pixels, so 30 dp at
			// density 2 is 60 px.
			image_view.getLayoutParams().height = (int) (height * density);
			image_view.setBackgroundColor(getResources().getColor(COLORS[salesType]));
			image_view.requestLayout();
		}
	}

	private void dailyNull(final int SALES_TYPE) {
		((LinearLayout) findViewById(R.id.ll_my_sales_view)).removeAllViews();
		((TextView) findViewById(R.id.tv_sale_info_tag)).setText(R.string.SaleActivity_data_error);
		// Clearing the listener stops the detail link from opening a page for a group with no
		// data.
		findViewById(R.id.ll_my_sales_detail).setOnClickListener(null);
	}
}
