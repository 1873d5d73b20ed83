/*
 * Shows the seller's profit total and national rank, and routes taps to the order, sales,
 * customer, profit and bank screens. resumeView decides what to load: both tasks if no sales-order
 * reply has arrived, only the profit task if the profit text is still empty, and otherwise just
 * the saved bank-info flag. Both tasks report to one handler keyed by msg.what. Their fields
 * double as in-flight guards: each is set when its task starts and cleared when a reply, a timeout
 * or onStop ends it. The profit reply also stores the month summary for ProfitActivity and decides
 * whether the user must complete bank details.
 */
package com.sylaza.weipinhui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.task.GetSalesOrderAsyncTask;
import com.sylaza.weipinhui.task.MyProfitAsyncTask;
import com.sylaza.weipinhui.util.NetUitl;
import com.sylaza.weipinhui.util.Log;
import com.sylaza.weipinhui.util.MUtil;
import com.sylaza.weipinhui.util.ProgressDialogOperate;
import com.sylaza.weipinhui.util.SharedPreferencesHelper;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MySalesFragment extends Fragment implements OnClickListener {

	private Context mContext = null;
	/**
	 * Copy of the saved mNeedCompleteBankInfo preference, reloaded in resumeView once both replies
	 * are in.
	 */
	private boolean mNeedCompleteBankInfo = false;
	private MyProfitAsyncTask myProfittask=null;
	private GetSalesOrderAsyncTask getSalesOrdertask = null;
	/**
	 * Rank percentage text without the % sign, forwarded to SaleActivity.
	 */
	private String ordernum=null;
	//订单量 销售额  客户量
	private LinearLayout llOrder,llSales,llCustomer;
	private LinearLayout llBank;
	//我的销售额  我的全国排名
	private TextView tvProfit,tvRank;
	private LinearLayout llTotal;
	private SharedPreferencesHelper sharedPreferencesHelper;
	private LinearLayout llrank;
	/**
	 * Full sales-order reply. Once non-null, resumeView no longer reloads both tasks and the sales
	 * and rank taps become active.
	 */
	private JSONObject mOrderInfo;
	/**
	 * Zero-padded month summary as a JSON array string; the total-profit tap does nothing until it
	 * is set.
	 */
	private String profit_value =null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_mysales, container, false);
		mContext = getActivity();
		initView(v);
		return v;
	}
	private void initValue(){

		// One dialog for two tasks; the first reply to reach the handler closes it.
		ProgressDialogOperate.showProgressDialog(mContext);
		getSalesOrdertask();
		getmyProfileTask();
	}
	
	private void getSalesOrdertask(){
		// yesterday
		long mDayMillis = new Date().getTime() - 3600*24*1000;
		String day = MUtil.getStringTime(mDayMillis);

		// A task still in flight blocks a second start, so repeated calls send one request until
		// the handler or onStop clears the field.
		if(getSalesOrdertask==null){
			getSalesOrdertask = new GetSalesOrderAsyncTask(mContext,handler);
			getSalesOrdertask.execute(day);
		}
	}

	private void getmyProfileTask(){
		// Same in-flight guard as the sales-order task.
		if(myProfittask==null){
			myProfittask = new MyProfitAsyncTask(mContext,handler);
			myProfittask.execute();
		}
	}
	private void GetSalesOrder(JSONObject jsonObject) throws JSONException{
		// Any parse failure is swallowed, leaving tvRank and ordernum as they were.
		try {
			// Stored before parsing, so even a reply that fails below counts as loaded for
			// resumeView and for the sales tap.
			mOrderInfo = jsonObject;
			JSONObject json=jsonObject.getJSONObject("data");
			double iScale=1;
			int iMyOrder=1;
			String my_order = json.getString("myorder");
			if(my_order != null){
				iMyOrder = Integer.parseInt(my_order);
			}
			String totalSales = json.getString("totalSales");
			if(totalSales != null && !"".equals(totalSales)){
				iScale = Double.valueOf(totalSales);
			}
			double persent = 0;
			
			// Avoids dividing by zero; a zero for either value yields 0.0.
			if(iScale == 0 || iMyOrder == 0){
				persent = 0;
			}else{
				// With totalSales 200 and myorder 1 the result is 100.0. With myorder 51 it is
				// (200-50)/200*100 = 75.0, shown as "75.0%".
				double iTmp = iScale-(iMyOrder-1);
				persent = ((iTmp)/iScale)*100;
			}
			String tmpRank = String.format("%.1f", persent);
			ordernum = tmpRank;
			tvRank.setText(tmpRank+"%");
		} catch (Exception e ) {
			
		}
		
	}
	private void initView(View v) {
		llOrder = (LinearLayout) v.findViewById(R.id.ll_my_sales_order);
		llSales = (LinearLayout) v.findViewById(R.id.ll_my_sales_sales);
		llCustomer = (LinearLayout) v.findViewById(R.id.ll_my_sales_customer);
		llBank = (LinearLayout) v.findViewById(R.id.ll_my_sales_bank);
		tvProfit = (TextView)v.findViewById(R.id.tv_my_sales_profit);
		tvRank = (TextView)v.findViewById(R.id.tv_my_sales_rank);
		llTotal = (LinearLayout)v.findViewById(R.id.ll_total_profit);
		llrank = (LinearLayout) v.findViewById(R.id.llrank);
		llOrder.setOnClickListener(this);
		llSales.setOnClickListener(this); 
		llCustomer.setOnClickListener(this); 
		llBank.setOnClickListener(this);
		llTotal.setOnClickListener(this);
		llrank.setOnClickListener(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	public void resumeView() {
		Log.i("MySalesFragment", "resumeView, do noting");
		// Three states in order of progress: nothing loaded, sales loaded but profit text still
		// empty, or both loaded.
		if(mOrderInfo==null){
			initValue();
		}else if(tvProfit.getText().toString().trim().equals("")){
			getmyProfileTask();
		}else{
			sharedPreferencesHelper = SharedPreferencesHelper.getInstance(mContext);
			// Set by checkBankInfo; while it stays true, every resume opens AddBankNumActivity
			// again.
			mNeedCompleteBankInfo = sharedPreferencesHelper.getBooleanValue("mNeedCompleteBankInfo");
			if (mNeedCompleteBankInfo) {
				completeBankInfo();
			}
		}
	}
	
	Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			ProgressDialogOperate.dismissProgressDialog();
			super.handleMessage(msg);
			// Shown whenever no network is connected, regardless of msg.what.
			if(!NetUitl.checknet(mContext)){
				Toast.makeText(mContext, getString(R.string.Default_check_net_conact), Toast.LENGTH_LONG).show();
			}
			if(msg.obj!=null)
			{
				String jsonString = msg.obj.toString();
			}
			JSONObject jsonObject = null;
			try {
				
				if(msg.obj!=null){

					// A parse failure skips the switch; the catch clears the replying task's field.
					jsonObject = new JSONObject(msg.obj.toString());
				}
				switch(msg.what){
				// A timeout clears both guards, since either task may have sent it, so the next
				// resume can start fresh requests.
				case 0:
					myProfittask=null;
					getSalesOrdertask=null;
					Toast.makeText(mContext,getString(R.string.common_network_timeout), Toast.LENGTH_SHORT).show();
					break;
				case 28:
					myProfittask=null;
					// handleProfit swallows its own errors, so checkBankInfo still runs when the
					// profit fields are malformed. A missing bank key throws to the outer catch.
					handleProfit(jsonObject);
					checkBankInfo(jsonObject);

					break;
				case GetSalesOrderAsyncTask.SALES_ORDER_INFO:
					
					try {
						// Cleared before parsing so a failure in GetSalesOrder still allows a new
						// request.
						getSalesOrdertask=null;
						GetSalesOrder(jsonObject);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				}
			} catch (JSONException e) {
				if (msg.what == 28) myProfittask = null;
				if (msg.what == GetSalesOrderAsyncTask.SALES_ORDER_INFO) getSalesOrdertask = null;
				e.printStackTrace();
			}
		}

		// Reads four fields from data, and a missing key throws before anything is saved. isbank
		// "0" sets the flag and opens AddBankNumActivity at once. An empty bank name, account or
		// masterName only sets the flag for the next resume. Otherwise the flag is cleared.
		private void checkBankInfo(JSONObject jsonObject) throws JSONException {
			String isbank = jsonObject.getJSONObject("data").getString("isbank");
			String bankname= jsonObject.getJSONObject("data").getString("bankname");
			String bankaccount= jsonObject.getJSONObject("data").getString("bankaccount");
			String mastername= jsonObject.getJSONObject("data").getString("masterName");
			if(isbank.equals("0")){
				sharedPreferencesHelper = SharedPreferencesHelper.getInstance(mContext);
				sharedPreferencesHelper.putBooleanValue("mNeedCompleteBankInfo", true);
				completeBankInfo();
			} else if("".equals(bankname)||"".equals(bankaccount)||"".equals(mastername)){
					sharedPreferencesHelper = SharedPreferencesHelper.getInstance(mContext);
					sharedPreferencesHelper.putBooleanValue("mNeedCompleteBankInfo", true);
			} 
			else {
				sharedPreferencesHelper = SharedPreferencesHelper.getInstance(mContext);
				sharedPreferencesHelper.putBooleanValue("mNeedCompleteBankInfo", false);
			}
		}
	};
	
	/**
	 * Reached both from a reply with isbank "0" and from resumeView while the saved flag is true.
	 */
	private void completeBankInfo() {
		Intent intent = new Intent(mContext, AddBankNumActivity.class);
		intent.putExtra("addbank", true);
		intent.putExtra("falsh", false);
		startActivity(intent);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_my_sales_order:
			
			Intent intentOrder = new Intent(mContext, OrderActivity.class);
			mContext.startActivity(intentOrder);
			break;
			
		case R.id.ll_total_profit:
			// Null until a profit reply has been handled, so an earlier tap is ignored.
			if(profit_value!=null){
				Intent intent = new Intent(mContext, ProfitActivity.class);
				intent.putExtra("profit", profit_value);
				startActivity(intent);
			}
			break;
		// Rank and sales both open SaleActivity with the raw order JSON and the percentage text,
		// and only after a sales-order reply.
		case R.id.llrank:
		case R.id.ll_my_sales_sales:
			if(mOrderInfo != null) {
				Intent intentSale = new Intent(mContext, SaleActivity.class);
				intentSale.putExtra("salesorder", mOrderInfo.toString());
				intentSale.putExtra("ordernum", ordernum);
				mContext.startActivity(intentSale);
			}
			break;		
		case R.id.ll_my_sales_customer:
			Intent intentcustomer = new Intent(mContext, CustomerActivity.class);
			startActivity(intentcustomer);
			break;
			
		// Opens AddBankNumActivity with no extras, unlike completeBankInfo.
		case R.id.ll_my_sales_bank:
			Intent intentmybank = new Intent(mContext, AddBankNumActivity.class);
			startActivity(intentmybank);
			break;
		}
	}
	
	@Override
	public void onStop() {
		Log.i("TAG", "onStop");
		// Cancels any in-flight task and clears its field so a later resumeView can start a new
		// one.
		if (myProfittask != null && !myProfittask.isCancelled()) {
			myProfittask.cancel(true);
			myProfittask = null;
		}
		if(getSalesOrdertask != null && !getSalesOrdertask.isCancelled()) {
			getSalesOrdertask.cancel(true);
			getSalesOrdertask=null;
		}
		super.onStop();
	}
	
	private void handleProfit(JSONObject jo){
		try {
			tvProfit.setText(jo.getJSONObject("data").getString("profit"));
			JSONArray ja=jo.getJSONObject("data").getJSONArray("monthSummary");
			JSONArray value=new JSONArray();
			// Set to the raw array first, so if padding fails partway, ProfitActivity still
			// receives the unpadded summary.
			profit_value=ja.toString();
			
			String now =MUtil.getStringMonth();
			for(int i=0;i<ja.length();i++){
				JSONObject j =ja.getJSONObject(i);
				String month=j.getString("month");
				// pad a single-digit month with a leading zero
				if(month.length()<7){
					// Inserts a 0 after the first five characters, turning YYYY-M into YYYY-0M.
					// ProfitActivity sorts these strings, and without the pad month 10 would sort
					// before month 2.
					month=month.substring(0, 5)+0+month.substring(5);
					j.remove("month");
					j.put("month", month);
				}
				// Every entry is copied at its original index, padded or not.
				value.put(i,j);
				if(now!=null&&now.equals(month)){
				}
			}
			profit_value=value.toString();
    	} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
