/*
 * Shows product categories in a grid and returns the chosen one to the caller.
 * GetProductCategoryAsyncTask posts its reply to SelectCategoryHandler, which calls
 * setCategoryData or onGetCategoryFail. Both of those clear mGetProductCategoryAsyncTask, so
 * another fetch can be started. A tap returns the category id and name as result extras and
 * finishes. The cancel view finishes with no result set.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.task.GetProductCategoryAsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectCategoryActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
	static{fixHelper.fixfunc(new int[]{1371, 1372, 1373, 1374, 1375, 1376});}
	private View cancelView;
	private GridView mGridView;
	private GridViewAdapter adapter;
	private LayoutInflater layoutInflater;

	/**
	 * Non-null only while a fetch is in flight, and getData uses it to avoid starting a second
	 * one.
	 */
	private GetProductCategoryAsyncTask mGetProductCategoryAsyncTask;

	@SuppressLint("HandlerLeak")
	private Handler handler;	

	private JSONArray categoryJsonArray;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_catogory);
		// initView must come first, because it creates handler and the empty categoryJsonArray
		// that getData's task and the adapter rely on.
		initView();
		getData();
	}
	// 取商品库的分类
	private void getData() {
		if (mGetProductCategoryAsyncTask == null) {
			mGetProductCategoryAsyncTask = new GetProductCategoryAsyncTask(this, handler, "2");
			mGetProductCategoryAsyncTask.execute();
		}
	}
	private void initView() {
		handler = new SelectCategoryHandler(this);
		layoutInflater = LayoutInflater.from(this);
		categoryJsonArray = new JSONArray();
		cancelView = findViewById(R.id.cancel);
		cancelView.setOnClickListener(this);
		mGridView = (GridView) findViewById(R.id.gridview);
		adapter = new GridViewAdapter();
		mGridView.setAdapter(adapter);
		mGridView.setOnItemClickListener(this);
	}
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.cancel) {
			finish();
		}
	}
	// 选中的分类 id 和名称交回调用者
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		JSONObject category = categoryJsonArray.optJSONObject(position);
		Intent intent = new Intent();
		// The keys come from ShowCategoryGoodsActivity, so the caller reads them under the same
		// names.
		intent.putExtra(ShowCategoryGoodsActivity.INTENT_KEY_CATEGORY_ID, category.optString("categoryId"));
		intent.putExtra(ShowCategoryGoodsActivity.INTENT_KEY_CATEGORY_NAME, category.optString("categoryName"));
		setResult(RESULT_OK, intent);
		finish();
	}	

	// 分类取到后由 SelectCategoryHandler 调用
	void setCategoryData(String result) {
		mGetProductCategoryAsyncTask = null;
		try {
			// If the reply lacks data.category, the previous array stays (empty at first) and the
			// grid is just redrawn.
			categoryJsonArray = new JSONObject(result).getJSONObject("data").getJSONArray("category");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		adapter.notifyDataSetChanged();
	}

	void onGetCategoryFail() {
		mGetProductCategoryAsyncTask = null;
		Toast.makeText(this, R.string.common_network_timeout, Toast.LENGTH_SHORT).show();
	}

	private class GridViewAdapter extends BaseAdapter{
		static{fixHelper.fixfunc(new int[]{1778, 1779, 1780, 1781, 1782, 1783});}
		private GridViewAdapter(){}
		@Override
		public int getCount() {
			return categoryJsonArray.length();
		}
		@Override
		public Object getItem(int position) {
			return categoryJsonArray.optJSONObject(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// The layout root is cast to TextView below, so gridview_item_text must be a
				// single TextView.
				convertView = layoutInflater.inflate(R.layout.gridview_item_text, null);
			}
			((TextView) convertView).setText(categoryJsonArray.optJSONObject(position).optString("categoryName"));
			return convertView;

		}		
	}
}
