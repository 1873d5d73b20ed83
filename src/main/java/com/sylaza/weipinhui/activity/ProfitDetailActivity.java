/*
 * Shows one month's profit entries in a list that loads more pages when pulled up, and lets the
 * user request a cash withdrawal. The month comes from the launching intent.
 * GetProfitDetailsAsyncTask fetches each page and WithdrawCashAsyncTask makes the withdrawal; both
 * report to the shared handler, which passes each message code to handlerProfit or handlerCash.
 * Rows are stored as JSON strings in value, which ListAdapter parses again on every getView.
 * task_detail and task_cash are non-null while a request is running, and the handler clears them
 * when the reply arrives.
 */
package com.sylaza.weipinhui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.task.GetProfitDetailsAsyncTask;
import com.sylaza.weipinhui.task.WithdrawCashAsyncTask;
import com.sylaza.weipinhui.WeipinApplication;
import com.sylaza.weipinhui.util.Log;
import com.sylaza.weipinhui.util.ProgressDialogOperate;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收益详情
 */
public class ProfitDetailActivity extends DefaultActivity {

	/**
	 * Tapping this layout starts a withdrawal request.
	 */
	LinearLayout ll_bg_profit = null;
	private PullToRefreshListView ll_pullview = null;

	/**
	 * Null means no page request is pending; the handler clears it on codes 0, 101 and 102.
	 */
	private GetProfitDetailsAsyncTask task_detail = null;// 获取收益详情的异步类

	private WithdrawCashAsyncTask task_cash = null;// 提现的异步类
	
	private String month = null;//月份
	/**
	 * 1-based. It is raised before each load-more request and lowered again if that request fails.
	 */
	private int page = 1;// 当前页数
	/**
	 * Each element is one profit entry serialized as JSON text. Page 1 replaces the list and later
	 * pages append to it.
	 */
	private ArrayList<String> value = null;// 存放数据
	private ListAdapter adapter = null;// 列表适配器

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WeipinApplication.instance.mAppUtil.addActivity(this);
		setContentView(R.layout.activity_profit);
		initTitleBar();
		initView();
		initValue();
	}

	private void initTitleBar() {
		addTitleView();

		setTopTitle(R.string.ProfitDetailActivity_title);
		setImgBackVisibility(View.VISIBLE);
	}

	private void initView() {

		ll_pullview = (PullToRefreshListView) findViewById(R.id.ll_pullview);

		ll_bg_profit = (LinearLayout) findViewById(R.id.ll_bg_profit);
		ll_bg_profit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A new withdrawal starts only when task_cash is null, so a second tap during a
				// running request only shows a toast.
				if (task_cash == null) {
					ProgressDialogOperate.showProgressDialog((Context) ProfitDetailActivity.this);
					task_cash = new WithdrawCashAsyncTask((Context) ProfitDetailActivity.this, handler);
					task_cash.execute();
				} else {
					Toast.makeText(
							ProfitDetailActivity.this,
							getString(R.string.ProfitDetailActivity_task_exist), Toast.LENGTH_SHORT)
							.show();
				}
			}
		});
	}

	private void initValue() {
		// The month is sent as the second parameter of every page request, after the page number.
		month = getIntent().getStringExtra("month");
		System.out.println("ProfitDetailActivity initValue month="+month);
		value = new ArrayList<String>();
		// 调用网络，获取数据
		ProgressDialogOperate.showProgressDialog((Context) ProfitDetailActivity.this);
		task_detail = new GetProfitDetailsAsyncTask(ProfitDetailActivity.this,
				handler);
		String[] p = { String.valueOf(page),month };
		task_detail.execute(p);
	}

	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			System.out.println("Handler");
			super.handleMessage(msg);
			// The dialog is dismissed for every message code, including replies from the
			// withdrawal task.
			ProgressDialogOperate.dismissProgressDialog();
			JSONObject jsonObject = null;
			try {
				// When msg.obj is null, jsonObject stays null; codes 0 and 125 never read it.
				if (msg.obj != null)
					jsonObject = new JSONObject(msg.obj.toString());
				switch (msg.what) {
				// Code 0 means the page request failed.
				case 0: {
					task_detail = null;
					// 加载更多失败：页数退回，下次上拉重取这一页
					if (page > 1)
						page--;
					// Ending the refresh lets the user pull up again.
					ll_pullview.onRefreshComplete();
					Toast.makeText(ProfitDetailActivity.this,
							getString(R.string.common_network_timeout),
							Toast.LENGTH_SHORT).show();
				}
					break;
				// Codes 101 and 102 are handled identically.
				case 101: {
					task_detail = null;
					handlerProfit(jsonObject);
				}
					break;
				case 102: {

					task_detail = null;
					handlerProfit(jsonObject);
				}
					break;
				// Code 124 is the withdrawal reply: the server's message is shown, and handlerCash
				// acts only when the code is 200.
				case 124: {
					task_cash = null;
					Toast.makeText(ProfitDetailActivity.this,
							jsonObject.getString("message"), Toast.LENGTH_SHORT)
							.show();
					handlerCash(jsonObject.getInt("code"));
				}
					break;
				// Code 125 is a withdrawal network failure; clearing task_cash lets the user tap
				// again to retry.
				case 125: {
					task_cash = null;
					Toast.makeText(ProfitDetailActivity.this,
							getString(R.string.common_network_timeout),
							Toast.LENGTH_SHORT).show();
				}
					break;
				default:
					break;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};

	@Override
	public void onClick(View v) {
		Log.i("addgoodsactivity", "onClick");
		super.onClick(v);
		switch (v.getId()) {
		case R.id.img_back:
			super.onBackPressed();
			break;
		default:
			break;
		}
	}

	// 获取收益详情结果
	private void handlerProfit(JSONObject json) {
		try {
			// A page-1 reply replaces all rows.
			if (page == 1) {
				value = new ArrayList<String>();
			}

			JSONArray ja = json.getJSONObject("data").getJSONArray(
					"profitDetailsList");
			ArrayList<JSONObject> list2 = new ArrayList<JSONObject>();
			HashMap<Object, JSONObject> map = new HashMap<Object, JSONObject>();
			for (int i = 0; i < ja.length(); i++) {
				JSONObject j = ja.getJSONObject(i);
				// Entries whose profit parses to zero or less are never shown, e.g. "0.00" or
				// "-3". A non-numeric profit throws and goes to the catch.
				if (Double.parseDouble(j.getString("profit")) <= 0) {
					continue;
				}

				value.add(j.toString());
			}

			// For later pages, the toast shows ja.length(), the count returned before filtering.
			// The method then refreshes the existing adapter, ends the pull and returns, so the
			// listener and adapter are not rebuilt.
			if (page != 1) {
				if (ja.length() > 0) {
					Toast.makeText(
							ProfitDetailActivity.this,
							getString(R.string.ProfitDetailActivity_start)
									+ ja.length()
									+ getString(R.string.ProfitDetailActivity_end),
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(ProfitDetailActivity.this,
							getString(R.string.ProfitDetailActivity_none),
							Toast.LENGTH_SHORT).show();
				}

				adapter.notifyDataSetChanged();
				ll_pullview.onRefreshComplete();

				return;

			}
		} catch (Exception e) {
			// Any failure clears every row and falls through to the setup below, so the list is
			// rebuilt empty.
			value = new ArrayList<String>();
		}

		// Page 1 and failures reach this point: install the load-more listener and a new adapter
		// over value.
		ll_pullview
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

					@Override
					public void onRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// The page is advanced before the request, and code 0 rolls it back.
						// Example: a request for page 2 fails, page returns to 1, and the next
						// pull asks for page 2 again.
						page++;

						// Any detail request still running is cancelled before the next one
						// starts.
						if (task_detail != null
								&& !task_detail.isCancelled()) {
							task_detail.cancel(true);
							task_detail = null;
						}
						task_detail = new GetProfitDetailsAsyncTask(
								ProfitDetailActivity.this, handler);
						String[] p = { String.valueOf(page),month };
						task_detail.execute(p);
					}
				});

		// Only pulling up past the last row triggers onRefresh; there is no pull-down reload.
		ll_pullview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

		final ListView actualListView = ll_pullview.getRefreshableView();

		registerForContextMenu(actualListView);
		actualListView.setAdapter(adapter = new ListAdapter(ProfitDetailActivity.this));
	}

	private void handlerCash(int code) {
		// After a successful withdrawal, every row whose status is not "1" is set to "3", which
		// shows the third panel. Example: statuses 1, 2, 3 become 1, 3, 3.
		if (code == 200) {
			// 提现成功
			try {
				int i = 0;
				for (i = 0; i < value.size(); i++) {
					JSONObject j = new JSONObject(value.get(i));
					// getString throws if a row has no "status". The catch then ends the loop,
					// keeping the rows already changed.
					String status = j.getString("status");
					if (status != null) {
						if (!status.equals("1")) {
							j.remove("status");
							j.put("status", "3");
						}
					}
					// Removing and adding at the same index replaces the string in place, so the
					// size and order stay the same and i stays valid.
					value.remove(i);
					value.add(i, j.toString());
				}

				// Same listener, mode and new adapter as the page-1 path in handlerProfit.
				ll_pullview
						.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

							@Override
							public void onRefresh(
									PullToRefreshBase<ListView> refreshView) {
								page++;

								if (task_detail != null
										&& !task_detail.isCancelled()) {
									task_detail.cancel(true);
									task_detail = null;
								}
								task_detail = new GetProfitDetailsAsyncTask(
										ProfitDetailActivity.this, handler);
								String[] p = { String.valueOf(page),month };
								task_detail.execute(p);
							}
						});

				ll_pullview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

				final ListView actualListView = ll_pullview.getRefreshableView();

				registerForContextMenu(actualListView);
				actualListView.setAdapter(adapter = new ListAdapter(
						ProfitDetailActivity.this));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only the detail task is cancelled here; task_cash is left as is.
		if (task_detail != null && !task_detail.isCancelled()) {
			task_detail.cancel(true);
			task_detail = null;
		}
	}

	public class ListAdapter extends BaseAdapter {
		LayoutInflater layoutInflater;

		public ListAdapter(Context context) {
			layoutInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return value.size();
		}

		@Override
		public Object getItem(int position) {

			Object o;
			// An out-of-range position returns null instead of throwing.
			try {
				o = value.get(position);
			} catch (Exception e) {
				e.printStackTrace();
				o = null;
			}
			return o;
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemView itemView = null;

			// Views are looked up once per inflated row and cached in the tag for reuse.
			if (convertView == null) {
				itemView = new ItemView();
				convertView = layoutInflater.inflate(
						R.layout.item_profit_detail, null);

				itemView.profit_money = (TextView) convertView
						.findViewById(R.id.profit_money);
				itemView.profit_order = (TextView) convertView
						.findViewById(R.id.profit_order);
				itemView.profit_des = (TextView) convertView
						.findViewById(R.id.profit_des);
				itemView.profit_time = (TextView) convertView
						.findViewById(R.id.profit_time);

				itemView.ll_profit1 = (LinearLayout) convertView
						.findViewById(R.id.ll_profit1);

				itemView.ll_profit2 = (LinearLayout) convertView
						.findViewById(R.id.ll_profit2);

				itemView.ll_profit3 = (LinearLayout) convertView
						.findViewById(R.id.ll_profit3);

				itemView.ll_profit_info = (LinearLayout) convertView
						.findViewById(R.id.ll_profit_info);

				convertView.setTag(itemView);
			} else {
				itemView = (ItemView) convertView.getTag();
			}
			try {
				// Fields are set in order, so a missing key stops binding there and leaves the
				// rest of a recycled row showing its old text.
				final JSONObject j = new JSONObject((String) value.get(position));
				itemView.profit_money.setText(j.getString("profit"));
				itemView.profit_order.setText(getString(R.string.ProfitActivity_order)
						+ j.getString("order_no"));
				itemView.profit_des.setText(getString(R.string.ProfitActivity_des)
						+ j.getString("description"));
				itemView.profit_time.setText(getString(R.string.ProfitActivity_time)
						+ j.getString("addTime"));
				
				// order_id must be integer text. The tap opens OrderInfoActivity with "orderid"
				// and order_type 4.
				final int id = Integer.parseInt(j.getString("order_id"));
				itemView.ll_profit_info.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(ProfitDetailActivity.this,OrderInfoActivity.class);
						intent.putExtra("orderid", id);
						intent.putExtra("order_type",4);
						startActivity(intent);
					}
				});

				String status = j.getString("status");
				// Status 1, 2 or 3 shows exactly one of the three panels. Any other value keeps
				// whatever visibility the recycled view already had.
				if (status.equals("1")) {
					itemView.ll_profit1.setVisibility(View.VISIBLE);
					itemView.ll_profit2.setVisibility(View.GONE);
					itemView.ll_profit3.setVisibility(View.GONE);

				} else if (status.equals("2")) {
					itemView.ll_profit1.setVisibility(View.GONE);
					itemView.ll_profit2.setVisibility(View.VISIBLE);
					itemView.ll_profit3.setVisibility(View.GONE);
				} else if (status.equals("3")) {
					itemView.ll_profit1.setVisibility(View.GONE);
					itemView.ll_profit2.setVisibility(View.GONE);
					itemView.ll_profit3.setVisibility(View.VISIBLE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return convertView;
		}

		/**
		 * Holder for one row's views, stored as the row view's tag.
		 */
		class ItemView {
			TextView profit_money; // 收益金额
			TextView profit_order; // 订单号
			TextView profit_des; // 来源
			TextView profit_time; // 交易日期

			LinearLayout ll_profit1;
			LinearLayout ll_profit2;
			LinearLayout ll_profit3;

			LinearLayout ll_profit_info;

		}
	}
}
