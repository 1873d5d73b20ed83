package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ali.fixHelper;
import com.sylaza.weipinhui.added.requesttask.GetBankAndAreaTask;
import com.sylaza.weipinhui.added.requesttask.GetBankByAccountTask;
import com.sylaza.weipinhui.added.requesttask.GetBankInfoTask;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SetBankAccountActivity extends BaseActivity implements View.OnClickListener {
	private View backView;
	private EditText mPersonNameEditText;
	private EditText mShenFenZhengEditText;
	private EditText mBankNameEditText;
	private EditText mCityBankInEditText;
	private EditText mBankAccountEditText;
	private EditText mConfirmBankAccountEditText;	
	private View mCancelBindView;
	private View mBindBankView;
	private PopupWindow pop;
	private ListAdapter mListAdapter;
	/**
	 * Compared with LIST_TYPE_BANK, LIST_TYPE_PROVINCE and LIST_TYPE_CITY, whose values are 0, 1
	 * and 2.
	 */
	private int mListType;
	
	private GetBankInfoTask mGetBankInfoTask;
	private GetBankByAccountTask mGetBankByAccountTask;
	
	private GetBankAndAreaTask mGetBankAndAreaTask;
	private JSONArray provinceJSONArray;//省
	private JSONArray bankJSONArray;//银行
	private JSONArray cityJSONArray;//城市
	private HashMap<String, JSONArray> provinceMapCity;//省和城市的映射
	private JSONArray currentJSONArray;//弹出的是哪个列表
	
	private String gettedAccount;
	private String gettedBank;
	private String bankProvince;
	private String bankCity;
	
	private String tempProvince;//选中的省
	private String tempCity;//选中的城市
	private JSONObject mBankInfo;
	/**
	 * These three values must stay distinct, or mListType cannot tell the lists apart.
	 */
	private static final int LIST_TYPE_BANK = 0;
	private static final int LIST_TYPE_PROVINCE = 1;
	private static final int LIST_TYPE_CITY = 2;
	static{fixHelper.fixfunc(new int[]{22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34});}
	/**
	 * The handler keeps the activity reachable while messages are still queued for it.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler;	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	}
	private void showPopList() {
	}
	private void initValue() {
	}
	private void setBankInfo(JSONObject object){}	
	private void initView() {
	}
	private boolean isShenFenZhengRightFormat(String id) {
		return true;
	}
	public void showSetBankDialog(){}
	/**
	 * Throws JSONException; callers must catch it or pass it on.
	 */
	private void processBankAndAreaData(JSONObject jsonObject) throws JSONException{}
	public void bindBankAccount(){}
	@Override
	public void onClick(View v) {
	}

	private void saveCitysAndBankToSD(JSONObject jsonObject){}
	/**
	 * Returns null, so any caller must handle getting no cached data.
	 */
	private JSONObject readCitysAndBankFromSD(){
		return null;}




	/**
	 * A static nested class, so a row holder keeps no reference to the activity.
	 */
	private static class ItemView{
		static{fixHelper.fixfunc(new int[]{2497, 2498});}
		TextView tv_text;
	}

	/**
	 * A non-static inner class, so the adapter keeps a reference to the activity.
	 */
	public class ListAdapter extends BaseAdapter{
		static{fixHelper.fixfunc(new int[]{2285, 2286, 2287, 2288, 2289});}
		 private LayoutInflater layoutInflater;
		public ListAdapter(Context context) {
		}
		@Override
		public int getCount() {
			// A count of 0 means the list never calls getView.
			return 0;
		}
		@Override
		public Object getItem(int position) {
			return null;
		}
		@Override
		public long getItemId(int position) {
			return 0;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return null;
		}	
		
	}
	
}
