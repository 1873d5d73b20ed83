package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ali.fixHelper;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchGoodsResultActivity extends BaseActivity implements View.OnClickListener {
	static{fixHelper.fixfunc(new int[]{4078, 4079, 4080, 4081, 4082, 4083, 4084, 4085, 4086, 4087, 4088, 4089, 4090, 4091, 4092, 4093, 4094});}
	/**
	 * Must stay distinct from any other request code this activity uses, or onActivityResult
	 * cannot tell the results apart.
	 */
	private static final int REQUEST_CODE_ADD_GOODS = 1;
	/**
	 * Paging starts at 1, not 0.
	 */
	private int page = 1;
	private String keyword, storeName;
	private boolean addgoodSuc = false;
	/**
	 * Kept as an int here, while requestSearch takes the store id as a String.
	 */
	private int storeId;
	private JSONArray allJsonArray;

	private MyListAdapter adapter; 

	private View.OnClickListener clickListener;	

	private View.OnLongClickListener mOnLongClickListener;


	private View noResultView;

	private View backView;

	/**
	 * The handler keeps the activity reachable while messages are still queued for it.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler;
	private PullToRefreshListView ll_pullview;

	@Override
	public void onCreate(Bundle savedInstanceState) {
	}
	private void initValue() {
	}
	private void initView() {
	}

	private void getStoreID(){
	}

	@Override
	public void onClick(View v) {
	}

	private void requestSearch(String url, String storeId, String flag) {
	}

	private void searchProduct() {
	}

	/**
	 * Throws JSONException; callers must catch it or pass it on.
	 */
	private void addGoodsListView() throws JSONException {
	}

	private void onAddGoods(int position) {
	}

	public void onDelete(int position){}
	/**
	 * Throws JSONException; position is the row index of the deleted product.
	 */
	private void onDeleteProductSeccess(JSONObject object, int position) throws JSONException {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	private void refreshGoodsListAfterAdded(ArrayList<Integer> productIds) {
	}

	private void shareAppGoods(int position){

	}

	private void refreshGoodsListAfterDeleted(int pos) {
	}
	@Override
	public void onBackPressed() {
	}

	private class MyListAdapter extends BaseAdapter {
		static{fixHelper.fixfunc(new int[]{1940, 1941, 1942, 1943, 1944});}
		private LayoutInflater layoutInflater;
		public MyListAdapter(Context context) {
		}
		@Override
		public int getCount() {
			// A count of 0 means getView is never called for this list.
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
