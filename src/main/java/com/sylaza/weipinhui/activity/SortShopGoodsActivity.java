/*
 * Lets the user reorder their shop's goods in a drag grid and save that order to the server.
 * onCreate creates the handler and goodsList, builds the grid, then loads the shop's product list,
 * and the handler feeds responses back through the static accessors. goodsList is what the adapter
 * shows and what the save request sends, in the same order. Save sends the ids as one
 * comma-separated string; a reply with code 200 closes the screen with RESULT_OK, and leaving any
 * other way gives RESULT_CANCELED.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.added.requesttask.GetStoreProductListNewAsyncTask;
import com.sylaza.weipinhui.added.ui.view.DragGridView;
import com.sylaza.weipinhui.task.SetTopProductTask;
import com.sylaza.weipinhui.util.UniversalImageLoaderContext;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SortShopGoodsActivity extends BaseActivity implements View.OnClickListener {
	private View back;
	private DragGridView mGridView;
	/**
	 * List order is display order and also the order sent on save. It is cleared and refilled on
	 * each load.
	 */
	private ArrayList<JSONObject> goodsList;
	/**
	 * While this is non-null, save requests are ignored; setSetTopProductTask is how it gets
	 * cleared.
	 */
	private SetTopProductTask mSetTopProductTask;
	private GetStoreProductListNewAsyncTask getStoreProductListTask;
	private int toPosition;
	private MyAdapter adapter;
	/**
	 * shouldRefreshView and toPosition are shared with the listener classes through the static
	 * accessors below.
	 */
	private boolean shouldRefreshView;
	private String tag;
	/**
	 * Set only by a save reply with code 200, and read by onBackPressed to pick the result code.
	 */
	private boolean hasSendSortedSuccess;
	static {
		fixHelper.fixfunc(new int[]{423, 424, 425, 426, 427, 428, 429, 430, 431, 432});
	}

	// Accessors used by this screen's listener and handler classes
	static DragGridView getGridView(SortShopGoodsActivity activity) {
		return activity.mGridView;
	}

	static void onSetTopProductSuccess(SortShopGoodsActivity activity, String response) {
		activity.onSetTopProductSuccess(response);
	}

	static ArrayList getGoodsList(SortShopGoodsActivity activity) {
		return activity.goodsList;
	}

	static String getCurrentIds(SortShopGoodsActivity activity) {
		return activity.getCurrentIds();
	}

	static boolean shouldRefreshView(SortShopGoodsActivity activity) {
		return activity.shouldRefreshView;
	}

	static boolean setShouldRefreshView(SortShopGoodsActivity activity, boolean value) {
		activity.shouldRefreshView = value;
		return value;
	}

	static int getToPosition(SortShopGoodsActivity activity) {
		return activity.toPosition;
	}

	static int setToPosition(SortShopGoodsActivity activity, int value) {
		activity.toPosition = value;
		return value;
	}

	static void sendSortedData(SortShopGoodsActivity activity) {
		activity.sendSortedData();
	}

	static GetStoreProductListNewAsyncTask setGetStoreProductListTask(SortShopGoodsActivity activity, GetStoreProductListNewAsyncTask value) {
		activity.getStoreProductListTask = value;
		return value;
	}

	static void onGetStoreProductListSuccess(SortShopGoodsActivity activity, String response) {
		activity.onGetStoreProductListSuccess(response);
	}

	static SetTopProductTask setSetTopProductTask(SortShopGoodsActivity activity, SetTopProductTask value) {
		activity.mSetTopProductTask = value;
		return value;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sort_shop_goods);
		handler = new SortShopGoodsHandler(this);
		// Created before initView because the adapter reads goodsList in getCount.
		goodsList = new ArrayList<JSONObject>();
		initView();
		getMyshopList();
	}

	@SuppressLint("ClickableViewAccessibility")
	private void initView() {
		back = findViewById(R.id.back);
		back.setOnClickListener(this);
		findViewById(R.id.save).setOnClickListener(this);
		mGridView = (DragGridView) findViewById(R.id.dragGridView);
		// The constructor argument is ignored.
		adapter = new MyAdapter(null);
		mGridView.setAdapter(adapter);
		mGridView.setOnChangeListener(new SortShopGoodsChangeListener(this));
		mGridView.setOnTouchListener(new SortShopGoodsTouchListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			onBackPressed();
			break;
		case R.id.save:
			sendSortedData();
			break;
		}
	}

	// 按当前顺序把商品id发给服务器，排在店铺最前面
	private void sendSortedData() {
		// Ignores the tap while a save is pending or before any goods have loaded.
		if (mSetTopProductTask != null || goodsList.isEmpty()) {
			return;
		}
		mSetTopProductTask = new SetTopProductTask(this, handler);
		// For example, goods with ids 12, 7 and 30 in that order are sent as "12,7,30".
		mSetTopProductTask.execute(getCurrentIds());
	}

	@SuppressLint("HandlerLeak")
	private Handler handler;

	private void onGetStoreProductListSuccess(String response) {
		try {
			// A missing data or product throws JSONException, which is caught, leaving the
			// previous list in place.
			JSONArray products = new JSONObject(response).getJSONObject("data").getJSONArray("product");
			// Cleared before refilling so that a repeated load does not duplicate entries.
			goodsList.clear();
			for (int i = 0; i < products.length(); i++) {
				goodsList.add(products.getJSONObject(i));
			}
			adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void onSetTopProductSuccess(String response) {
		try {
			JSONObject json = new JSONObject(response);
			// The server message is shown whatever the code is.
			Toast.makeText(this, json.optString("message"), Toast.LENGTH_SHORT).show();
			// optInt gives 0 when the code is missing, which counts as failure and keeps the
			// screen open.
			if (json.optInt("code") == 200) {
				hasSendSortedSuccess = true;
				onBackPressed();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// 店铺商品，按综合顺序（当前的店铺顺序）
	private void getMyshopList() {
		getStoreProductListTask = new GetStoreProductListNewAsyncTask(handler, this);
		getStoreProductListTask.execute("1", "1", null, null, "DESC");
	}

	@Override
	public void onBackPressed() {
		// Sets the result and finishes directly, without calling the superclass method.
		setResult(hasSendSortedSuccess ? RESULT_OK : RESULT_CANCELED);
		finish();
	}

	private String getCurrentIds() {
		StringBuilder ids = new StringBuilder();
		for (JSONObject goods : goodsList) {
			// A comma goes before every id except the first. A goods entry with no id adds an
			// empty string, for example "12,,30".
			if (ids.length() > 0) {
				ids.append(',');
			}
			ids.append(goods.optString("id"));
		}
		return ids.toString();
	}

	private class MyAdapter extends BaseAdapter {
		static {
			fixHelper.fixfunc(new int[]{2099, 2100, 2101, 2102, 2103, 2104});
		}

		private MyAdapter() {
		}

		MyAdapter(SortShopGoodsChangeListener unused) {
			this();
		}

		@Override
		public int getCount() {
			return goodsList.size();
		}

		@Override
		public Object getItem(int position) {
			return goodsList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled views are assumed to come from this method, with the image at child 0 and
			// the name at child 1.
			LinearLayout item = (LinearLayout) convertView;
			if (item == null) {
				item = new LinearLayout(SortShopGoodsActivity.this);
				item.setOrientation(LinearLayout.VERTICAL);
				item.setPadding(8, 8, 8, 8);
				ImageView image = new ImageView(SortShopGoodsActivity.this);
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// The image is fixed at 200 pixels high; the name goes below it.
				item.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 200));
				TextView name = new TextView(SortShopGoodsActivity.this);
				name.setSingleLine(true);
				item.addView(name);
			}
			JSONObject goods = goodsList.get(position);
			((TextView) item.getChildAt(1)).setText(goods.optString("productName"));
			ImageLoader.getInstance().displayImage(goods.optString("productImage"),
					(ImageView) item.getChildAt(0), UniversalImageLoaderContext.setOptions());
			return item;
		}
	}

}
