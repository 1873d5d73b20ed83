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

import org.json.JSONArray;

/**
 * Holds the order ListView and the JSONArray of row data; adapter rows are built by ListAdapter
 * below.
 */
public class SalesOrderActivity extends DefaultActivity {
	private ListView listview;
	private JSONArray jsonArray;
	static{fixHelper.fixfunc(new int[]{4376, 4377, 4378, 4379, 4380, 4381});}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	}
	private void initView(){}
	private void initTitleBar() {
	}
	@Override
	public void onClick(View v) {
	}
	private void initValue() {
	}
	
	public class ListAdapter extends BaseAdapter{
		static{fixHelper.fixfunc(new int[]{3477, 3478, 3479, 3480, 3481});}
		 LayoutInflater layoutInflater;

		public ListAdapter(Context context) {
		}

		@Override
		public int getCount() {
			// A count of 0 means the ListView never asks for a row, so getView is never called and
			// its null return is never used.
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

		@SuppressLint("NewApi")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return null;
		}

		/**
		 * Holder for the four TextViews of one row, so each row's views are looked up once.
		 */
		class ItemView {
			static{fixHelper.fixfunc(new int[]{4107, 1});}
			TextView tv_name;
			TextView tv_order;
			TextView tv_sale_money;
			TextView tv_sales_num;
		}
		
	}
}
