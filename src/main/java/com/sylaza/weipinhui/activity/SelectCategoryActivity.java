package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.GetProductCategoryAsyncTask;

import org.json.JSONArray;

/**
 * The activity is both the click listener and the grid item listener.
 */
public class SelectCategoryActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
	static{fixHelper.fixfunc(new int[]{1371, 1372, 1373, 1374, 1375, 1376});}
	private View cancelView;
	private GridView mGridView;
	private GridViewAdapter adapter;
	private LayoutInflater layoutInflater;

	/**
	 * Keeps the category task in a field so it can be referenced after it starts.
	 */
	private GetProductCategoryAsyncTask mGetProductCategoryAsyncTask;

	/**
	 * The handler keeps the activity reachable while messages are still queued for it.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler;	

	private JSONArray categoryJsonArray;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	}
	private void getData() {
	}
	private void initView() {
	}
	@Override
	public void onClick(View v) {
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}	

	private class GridViewAdapter extends BaseAdapter{
		static{fixHelper.fixfunc(new int[]{1778, 1779, 1780, 1781, 1782, 1783});}
		/**
		 * Private constructor; only SelectCategoryActivity creates this adapter.
		 */
		private GridViewAdapter(){}
		@Override
		public int getCount() {
			// A count of 0 means the GridView never calls getView.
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
