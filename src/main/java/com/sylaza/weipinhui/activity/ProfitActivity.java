/*
 * Lists monthly profit entries, newest month first, from a JSON array string passed in the profit
 * extra, and opens ProfitDetailActivity for the tapped month. handleProfit parses the array once
 * in onCreate, keys each entry by its month, sorts the month strings and fills listvalue in
 * reverse. The adapter reparses each stored string as rows are drawn. Pulling from the end fetches
 * nothing: it posts message 0 to the handler, which shows the ProfitDetailActivity_none toast and
 * ends the refresh.
 */
package com.sylaza.weipinhui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.WeipinApplication;
import com.sylaza.weipinhui.util.Log;
import com.sylaza.weipinhui.util.ProgressDialogOperate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProfitActivity extends DefaultActivity {

	/**
	 * Entry JSON strings in display order. handleProfit fills it and ListAdapter reads it; each
	 * parse replaces the list.
	 */
	ArrayList<String> listvalue=new ArrayList<String>();
	private PullToRefreshListView ll_pullview = null;
	private LinearLayout ll_bg_profit = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WeipinApplication.instance.mAppUtil.addActivity(this);
		setContentView(R.layout.activity_profit);
		initTitleBar();
		initView();
		initValue();
	}
	
	private void initTitleBar(){
		addTitleView();
		setTopTitle(R.string.ProfitActivity_title);
		setImgBackVisibility(View.VISIBLE);
	}
	
	private void initView(){
		ll_pullview = (PullToRefreshListView)findViewById(R.id.ll_pullview);
		ll_bg_profit=(LinearLayout)findViewById(R.id.ll_bg_profit);
		// Hidden at start and not shown again anywhere in this class.
		ll_bg_profit.setVisibility(View.GONE);
	}

	private void initValue(){
		String value=this.getIntent().getStringExtra("profit");
		System.out.println("value=" + value);
		handleProfit(value);
	}
	private void handleProfit(String value){
		try {
			// A value that does not parse as a JSON array ends in the catch below, leaving the
			// list without an adapter.
			JSONArray ja= new JSONArray(value);
			if(ja.length()==0){
				 Toast.makeText(ProfitActivity.this,getString(R.string.ProfitActivity_none), Toast.LENGTH_SHORT).show();
			}else{
				ArrayList<String> listkey=new ArrayList<String>();
				listvalue=new ArrayList<String>();
				HashMap<String,String> hmProfit=new HashMap<String, String>();
				for (int i = 0; i <ja.length(); i++) {
					JSONObject j =ja.getJSONObject(i);
					// 缺月份或收益的一条略过，其余照列
					if (!j.has("month") || !j.has("monthProfit")) continue;
					String month=j.getString("month");
					// A month listed twice is added twice here but maps to its last entry, so that
					// entry is shown twice.
					listkey.add(month);
					System.out.println("add month="+month+",profit="+j.getString("monthProfit"));
					hmProfit.put(month, j.toString());
				}
				
				// newest month first
				Collections.sort(listkey);
				// The sort is by string, which matches calendar order only because months arrive
				// zero-padded as YYYY-MM. Walking backwards gives descending order, so YYYY-02 and
				// YYYY-11 are shown as YYYY-11, then YYYY-02.
				for(int i=listkey.size()-1;i>=0;i--){
					String key=listkey.get(i);
					if(key!=null){
						listvalue.add(hmProfit.get(key));
					}
				}
				// A refresh only asks the handler to end the gesture; nothing is refetched.
				ll_pullview.setOnRefreshListener(new OnRefreshListener<ListView>() {
					@Override
					public void onRefresh(PullToRefreshBase<ListView> refreshView) {
						Message msg = new Message();
						msg.what = 0;
						handler.sendMessage(msg);
					}
	
				});
				// Only the pull from the list's end is enabled.
				ll_pullview.setMode(Mode.PULL_FROM_END);
				ListView actualListView = ll_pullview.getRefreshableView();
				registerForContextMenu(actualListView);
				actualListView.setAdapter(new ListAdapter(ProfitActivity.this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Every message, whatever its what, gets the same toast and stops the refresh indicator.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			ProgressDialogOperate.dismissProgressDialog();
			 try{
				 Toast.makeText(ProfitActivity.this,getString(R.string.ProfitDetailActivity_none), Toast.LENGTH_SHORT).show();
				ll_pullview.onRefreshComplete();
				
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	};
	public class ListAdapter extends BaseAdapter {

		LayoutInflater layoutInflater;
		public ListAdapter(Context context) {
			layoutInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return listvalue.size();
		}

		@Override
		public Object getItem(int position) {
			Object o=null;
			// Out-of-range positions return null instead of throwing.
			try {
				o = listvalue.get(position);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return o;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemView itemView;
			if (convertView == null) {
				itemView = new ItemView();
				convertView = layoutInflater.inflate(R.layout.item_profit, null);
				itemView.tv_profitime=(TextView)convertView.findViewById(R.id.tv_profitime);
				itemView.tv_profit=(TextView)convertView.findViewById(R.id.tv_profit);
				itemView.ll_info_profit=(LinearLayout)convertView.findViewById(R.id.ll_info_profit);
				itemView.ll_info_profit.setTag(itemView);
			} else {
				itemView = (ItemView) convertView.getTag();
			}
			try {
				// Each row reparses its stored JSON string on every bind; both keys were checked
				// in handleProfit.
				final JSONObject j = new JSONObject(listvalue.get(position));
				itemView.tv_profitime.setText(j.getString("month"));
				itemView.tv_profit.setText(getString(R.string.common_money_unit) +" "+ j.getString("monthProfit"));
				
				// The listener captures this row's parsed entry and is replaced on every bind, so
				// a recycled view opens the month it now shows.
				convertView.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent=new Intent(ProfitActivity.this, ProfitDetailActivity.class);
						try {
							intent.putExtra("month", j.getString("month"));
						} catch (Exception e) {
						}
						ProfitActivity.this.startActivity(intent);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}

			return convertView;
		}

		class ItemView {
			TextView tv_profitime;
			TextView tv_profit;
			LinearLayout ll_info_profit;
		}
	}
	@Override
	public void onClick(View v) {
		Log.i("addgoodsactivity", "onClick");
		// DefaultActivity's handler runs first; a back-image click then also goes back here.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.img_back:
			super.onBackPressed();
			break;
		}
	}
}
