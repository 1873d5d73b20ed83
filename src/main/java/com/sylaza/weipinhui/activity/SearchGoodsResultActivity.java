/*
 * Searches goods by the keyword passed from the previous screen and shows the results page by page
 * in a pull-to-refresh list. SearchProductTask posts its replies to SearchGoodsResultHandler,
 * which replaces or appends to allJsonArray and adjusts page. The adapter and the shared
 * bindGoodsRow read allJsonArray directly. Row buttons and long presses come back through the
 * click and long-click listeners carrying the row index, which onAddGoods, onDelete, shareAppGoods
 * and onPreview resolve against allJsonArray. Add and delete results set a row's "flage" to "1" or
 * "0", so the row swaps between its add and delete buttons.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylaza.weipinhui.onekeyshare.OnekeyShare;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.WeipinApplication;
import com.sylaza.weipinhui.added.requesttask.SearchProductTask;
import com.sylaza.weipinhui.task.DeleteProductAsyncTask;
import com.sylaza.weipinhui.thread.AddProductsThread;
import com.sylaza.weipinhui.util.ProgressDialogOperate;
import com.sylaza.weipinhui.util.UniversalImageLoaderContext;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchGoodsResultActivity extends BaseActivity implements View.OnClickListener {
	static{fixHelper.fixfunc(new int[]{4078, 4079, 4080, 4081, 4082, 4083, 4084, 4085, 4086, 4087, 4088, 4089, 4090, 4091, 4092, 4093, 4094});}
	private static final int REQUEST_CODE_ADD_GOODS = 1;
	/**
	 * Page number sent with each search. The refresh listener sets it to 1 or increments it, and
	 * the handler decrements it when a later page comes back empty or fails.
	 */
	int page = 1;
	private String keyword, storeName;
	/**
	 * Set once any goods are added here, so onBackPressed reports RESULT_OK to the previous page.
	 */
	private boolean addgoodSuc = false;
	private int storeId;
	/**
	 * Current result rows in display order. Row positions stored as view tags index into this
	 * array, which is replaced on a first-page reply and appended to for later pages.
	 */
	JSONArray allJsonArray;

	MyListAdapter adapter; 

	private View.OnClickListener clickListener;	

	private View.OnLongClickListener mOnLongClickListener;


	private View noResultView;

	private View backView;

	@SuppressLint("HandlerLeak")
	private Handler handler;
	PullToRefreshListView ll_pullview;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_goods_result);
		// initValue must run first so the adapter built in initView has a non-null array to count.
		// initView must also create handler before searchProduct sends the first request.
		initValue();
		initView();
		getStoreID();
		searchProduct();
	}
	private void initValue() {
		// MainActivity 的搜索框把关键字放在 detail_info_main_search 中
		keyword = getIntent().getStringExtra("detail_info_main_search");
		allJsonArray = new JSONArray();
	}
	private void initView() {
		handler = new SearchGoodsResultHandler(this);
		clickListener = new SearchGoodsResultClickListener(this);
		mOnLongClickListener = new SearchGoodsResultLongClickListener(this);
		backView = findViewById(R.id.back);
		backView.setOnClickListener(this);
		((TextView) findViewById(R.id.title)).setText(R.string.search_result_title);
		noResultView = findViewById(R.id.no_data_layout);
		ll_pullview = (PullToRefreshListView) findViewById(R.id.ll_pullview);
		// BOTH lets a pull from the top reload page 1 and a pull from the bottom load the next
		// page.
		ll_pullview.setMode(PullToRefreshBase.Mode.BOTH);
		ll_pullview.setOnRefreshListener(new SearchGoodsResultRefreshListener(this));
		adapter = new MyListAdapter(this);
		ll_pullview.setAdapter(adapter);
	}

	private void getStoreID(){
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back) {
			onBackPressed();
		}
	}

	private void requestSearch(String url, String storeId, String flag) {
		// The arguments reach the task in the order keyword, page, store id, and the replies
		// arrive on handler.
		new SearchProductTask(this, handler).execute(url, flag, storeId);
	}

	void searchProduct() {
		// With no keyword nothing is requested, so the refresh indicator is stopped here because
		// no handler reply will stop it.
		if (TextUtils.isEmpty(keyword)) {
			Toast.makeText(this, R.string.search_result_nokeyword, Toast.LENGTH_SHORT).show();
			ll_pullview.onRefreshComplete();
			noResultView.setVisibility(View.VISIBLE);
			return;
		}
		// Only the first page blocks with a progress dialog. The handler dismisses it on the
		// first-page reply or on failure.
		if (page == 1) {
			ProgressDialogOperate.showProgressDialog(this);
		}
		requestSearch(keyword, String.valueOf(storeId), String.valueOf(page));
	}

	void addGoodsListView() throws JSONException {
		// Called for every first-page reply, success or not, so the empty view reflects whatever
		// allJsonArray now holds.
		ll_pullview.onRefreshComplete();
		noResultView.setVisibility(allJsonArray.length() == 0 ? View.VISIBLE : View.GONE);
		adapter.notifyDataSetChanged();
	}

	void onAddGoods(int position) {
		try {
			ProgressDialogOperate.showProgressDialog(this);
			// The row's "id" is sent. AddProductsThread reports back to handler, which marks the
			// returned product ids as in the shop.
			new AddProductsThread(handler, allJsonArray.getJSONObject(position).getString("id"), this).start();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void onDelete(int position){
		try {
			ProgressDialogOperate.showProgressDialog(this);
			// The handler later finds the row again by the "id" in the reply, not by this
			// position.
			new DeleteProductAsyncTask(this, handler).execute(allJsonArray.getJSONObject(position).getString("id"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	void onDeleteProductSeccess(JSONObject object, int position) throws JSONException {
		// A position of -1 still shows the result toast and notifies the application, but it
		// leaves the rows untouched.
		if (isGoodsDeleted(this, object)) {
			refreshGoodsListAfterDeleted(position);
			WeipinApplication.instance.onGoodsStateChanged();
		}
	}

	/** 删除商品的应答（本页、专题页、分类页共用）：提示结果，删除成功返回 true */
	static boolean isGoodsDeleted(Context context, JSONObject reply) throws JSONException {
		ProgressDialogOperate.dismissProgressDialog();
		// Both checks must pass: code 200 with any other message text still counts as a failure.
		if (reply.getInt("code") == 200
				&& reply.getString("message").equalsIgnoreCase(context.getString(R.string.myshop_delete_product_seccuss))) {
			Toast.makeText(context, R.string.myshop_delete_product_seccuss, Toast.LENGTH_SHORT).show();
			return true;
		}
		Toast.makeText(context, R.string.myshop_delete_product_fail, Toast.LENGTH_SHORT).show();
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a preview opened through previewGoods uses this request code. It may return one
		// added product id as a string.
		if (requestCode == REQUEST_CODE_ADD_GOODS && resultCode == RESULT_OK && data != null
				&& data.getStringExtra("add_goods_id") != null) {
			ArrayList<Integer> ids = new ArrayList<Integer>();
			ids.add(Integer.parseInt(data.getStringExtra("add_goods_id")));
			refreshGoodsListAfterAdded(ids);
		}
	}
	void refreshGoodsListAfterAdded(ArrayList<Integer> productIds) {
		addgoodSuc = true;
		// addgoodSuc is set before marking, so even a reply whose ids match no row here still
		// reports RESULT_OK on back.
		markInShop(allJsonArray, productIds);
		adapter.notifyDataSetChanged();
	}

	/** 加入店铺的商品（productIds）标为已在店铺（本页、专题页、分类页共用） */
	static void markInShop(JSONArray goodsList, ArrayList<Integer> productIds) {
		try {
			for (int i = 0; i < goodsList.length(); i++) {
				JSONObject goods = goodsList.getJSONObject(i);
				// contains compares boxed Integers by value, so an id of 42 matches whichever
				// caller built the list.
				if (productIds.contains(goods.getInt("id"))) {
					goods.put("flage", "1");
				}
			}
		} catch (JSONException e) {
			// A row without an integer "id" ends the loop here, so rows after it stay unmarked.
			e.printStackTrace();
		}
	}

	/** 长按商品行：预览这件商品 */
	void onPreview(int position) {
		previewGoods(this, allJsonArray.optJSONObject(position), REQUEST_CODE_ADD_GOODS);
	}

	/**
	 * 用网页预览商品，同首页（本页、专题页、分类页共用）；预览页交回加入的商品（add_goods_id）时
	 * 由各页的 onActivityResult 标记
	 */
	static void previewGoods(Activity activity, JSONObject goods, int requestCode) {
		Intent intent = new Intent(activity, Webview2Activity.class);
		// A row missing "url" or "productName" sends empty strings, because optString falls back
		// to "".
		intent.putExtra(Webview2Activity.PAGE_URL, goods.optString("url"));
		intent.putExtra(Webview2Activity.PAGE_TITLE, goods.optString("productName"));
		activity.startActivityForResult(intent, requestCode);
	}

	void shareAppGoods(int position){
		OnekeyShare.shareGoods(this, allJsonArray.optJSONObject(position));
	}

	private void refreshGoodsListAfterDeleted(int pos) {
		// -1 means the handler found no row with the deleted id.
		if (pos < 0) {
			return;
		}
		try {
			// Only the flag changes: the row stays listed and switches back to its add button.
			allJsonArray.getJSONObject(pos).put("flage", "0");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		adapter.notifyDataSetChanged();
	}
	// 加入过商品时告诉上一页刷新
	@Override
	public void onBackPressed() {
		// The result is set before super finishes the activity, so the previous page receives it.
		if (addgoodSuc) {
			setResult(RESULT_OK);
		}
		super.onBackPressed();
	}

	class MyListAdapter extends BaseAdapter {
		static{fixHelper.fixfunc(new int[]{1940, 1941, 1942, 1943, 1944});}
		private LayoutInflater layoutInflater;
		public MyListAdapter(Context context) {
			layoutInflater = LayoutInflater.from(context);
		}
		@Override
		public int getCount() {
			return allJsonArray.length();
		}
		@Override
		public Object getItem(int position) {
			return allJsonArray.optJSONObject(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// inShop is false here, so only each row's "flage" decides which button shows.
			return bindGoodsRow(layoutInflater, convertView, allJsonArray.optJSONObject(position), position, false,
					clickListener, mOnLongClickListener);
		}
	}

	/**
	 * 商品行（listview_item_single_goods，本页、专题页、分类页共用）：名称、价格、图片；
	 * 已在店铺中（inShop 或 flage 为 "1"）的显示删除，否则显示加入；按钮带上行号交给 listener，
	 * 行本身带上行号，长按交给 longClickListener（预览）
	 */
	static View bindGoodsRow(LayoutInflater inflater, View convertView, JSONObject goods, int position,
			boolean inShop, View.OnClickListener listener, View.OnLongClickListener longClickListener) {
		// A recycled view is rebound completely, including visibility, tags and listeners, because
		// any of them may still hold a previous row's state.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listview_item_single_goods, null);
		}
		// If inShop is false and flage is "1", delete shows and add hides. The share button's
		// visibility is not touched.
		inShop = inShop || "1".equals(goods.optString("flage"));
		((TextView) convertView.findViewById(R.id.tv_goods_name)).setText(goods.optString("productName"));
		((TextView) convertView.findViewById(R.id.tv_price)).setText("¥" + goods.optString("productPrice"));
		((TextView) convertView.findViewById(R.id.tv_market_price)).setText(goods.optString("marketprice"));
		ImageLoader.getInstance().displayImage(goods.optString("productImage"),
				(ImageView) convertView.findViewById(R.id.iv_image), UniversalImageLoaderContext.setOptions());
		View addView = convertView.findViewById(R.id.purchase);
		View deleteView = convertView.findViewById(R.id.delete_product);
		View shareView = convertView.findViewById(R.id.share_product);
		addView.setVisibility(inShop ? View.GONE : View.VISIBLE);
		deleteView.setVisibility(inShop ? View.VISIBLE : View.GONE);
		// Tags are reset to the current position on every bind, so a recycled view's buttons
		// report the row now shown.
		addView.setTag(position);
		deleteView.setTag(position);
		shareView.setTag(position);
		addView.setOnClickListener(listener);
		deleteView.setOnClickListener(listener);
		shareView.setOnClickListener(listener);
		convertView.setTag(position);
		convertView.setOnLongClickListener(longClickListener);
		return convertView;
	}
}
