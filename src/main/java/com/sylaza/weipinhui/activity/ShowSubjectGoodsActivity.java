/*
 * Shows one subject's goods in a pull-to-refresh list, loaded page by page from a subject-detail
 * request built from the "subject_id" extra. onCreate builds the views and helpers, starts a store
 * lookup and requests page 1, and each task gets the handler to report back through the static
 * accessors. goodsJsonArray is the only data the adapter reads, and pop_index picks the entry that
 * add, delete and share act on. Each add or delete changes the row's state and sets a RESULT_OK
 * result carrying every id added so far, so the calling screen can refresh.
 */
package com.sylaza.weipinhui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylaza.weipinhui.onekeyshare.OnekeyShare;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.WeipinApplication;
import com.sylaza.weipinhui.added.requesttask.GetSubjectDetailAsyncTask;
import com.sylaza.weipinhui.task.DeleteProductAsyncTask;
import com.sylaza.weipinhui.task.GetStoreTask;
import com.sylaza.weipinhui.thread.AddProductsThread;
import com.sylaza.weipinhui.util.ProgressDialogOperate;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that lists the goods of one subject. Its listener and handler
 * classes read and write the fields through the static accessors below.
 */
public class ShowSubjectGoodsActivity extends BaseActivity implements View.OnClickListener {
	private MyListAdapter adapter;
	private Handler handler;
	private TextView titleTextView;
	/**
	 * Current page number: onCreate sets it to 1, and it is stepped back when a page request
	 * returns no goods, so the next load asks for the same page again.
	 */
	private int page;
	private String keywords;
	/**
	 * Starts empty in initView, so the adapter shows no rows before the first response.
	 * getGoodsDataSuccess_handle replaces it whole and refreshGoodsDataPageSuccess_handle appends
	 * to it.
	 */
	private JSONArray goodsJsonArray;
	private String storeId, storeName;
	/**
	 * Index into goodsJsonArray of the item being acted on. onAddGoods throws a caught
	 * JSONException if it is out of range, while shareAppGoods passes null to the share call.
	 */
	private int pop_index;
	private View backView;

	private PullToRefreshListView ll_pullview;
	private View.OnClickListener clickListener;
	private View.OnLongClickListener mOnLongClickListener;
	private GetStoreTask getStoreTask;
	/**
	 * While this is non-null, getGoodsData starts no new request. It must be cleared through
	 * setGetSubjectDetailTask before the next page can load.
	 */
	private GetSubjectDetailAsyncTask mGetSubjectDetailAsyncTask;		//获取专题商品列表
	private String subject_id;
	/**
	 * Collects ids over the whole life of the screen, so the result holds every add and not just
	 * the latest one. Duplicates are not filtered out.
	 */
	private ArrayList<Integer> addedIds = new ArrayList<Integer>();
	/**
	 * onPreview passes this code, and onActivityResult acts only on results that carry it.
	 */
	private static final int REQUEST_CODE_ADD_GOODS = 1;
	static {
		fixHelper.fixfunc(new int[]{3511, 3512, 3513, 3514, 3515, 3516, 3517, 3518, 3519, 3520, 3521, 3522, 3523, 3524, 3525, 3526, 3527, 3528, 3529});
	}

	// Accessors used by this screen's listener and handler classes
	static int getPage(ShowSubjectGoodsActivity activity) {
		return activity.page;
	}

	/**
	 * Setters return the stored value so a caller can use the assignment as an
	 * expression.
	 */
	static int setPage(ShowSubjectGoodsActivity activity, int value) {
		activity.page = value;
		return value;
	}

	static String getKeywords(ShowSubjectGoodsActivity activity) {
		return activity.keywords;
	}

	static GetStoreTask setGetStoreTask(ShowSubjectGoodsActivity activity, GetStoreTask value) {
		activity.getStoreTask = value;
		return value;
	}

	static void setStore(ShowSubjectGoodsActivity activity, JSONObject store) throws JSONException {
		activity.setStore(store);
	}

	static JSONArray getGoodsJsonArray(ShowSubjectGoodsActivity activity) {
		return activity.goodsJsonArray;
	}

	static View.OnClickListener getClickListener(ShowSubjectGoodsActivity activity) {
		return activity.clickListener;
	}

	static View.OnLongClickListener getOnLongClickListener(ShowSubjectGoodsActivity activity) {
		return activity.mOnLongClickListener;
	}

	static int getPopIndex(ShowSubjectGoodsActivity activity) {
		return activity.pop_index;
	}

	static int setPopIndex(ShowSubjectGoodsActivity activity, int value) {
		activity.pop_index = value;
		return value;
	}

	static void onPreview(ShowSubjectGoodsActivity activity, JSONObject goodsJson) {
		activity.onPreview(goodsJson);
	}

	static void shareAppGoods(ShowSubjectGoodsActivity activity) {
		activity.shareAppGoods();
	}

	static void onAddGoods(ShowSubjectGoodsActivity activity) {
		activity.onAddGoods();
	}

	/**
	 * Entry point for refresh requests from outside the activity. The call is dropped silently
	 * while an earlier request is still running.
	 */
	static void getGoodsData(ShowSubjectGoodsActivity activity, boolean showDialog, int page, String keywords) {
		activity.getGoodsData(showDialog, page, keywords);
	}

	static GetSubjectDetailAsyncTask getGetSubjectDetailTask(ShowSubjectGoodsActivity activity) {
		return activity.mGetSubjectDetailAsyncTask;
	}

	static GetSubjectDetailAsyncTask setGetSubjectDetailTask(ShowSubjectGoodsActivity activity, GetSubjectDetailAsyncTask value) {
		activity.mGetSubjectDetailAsyncTask = value;
		return value;
	}

	static void getGoodsDataSuccess_handle(ShowSubjectGoodsActivity activity, String response) {
		activity.getGoodsDataSuccess_handle(response);
	}

	static void getGoodsDataFail_handle(ShowSubjectGoodsActivity activity) {
		activity.getGoodsDataFail_handle();
	}

	static PullToRefreshListView getPullView(ShowSubjectGoodsActivity activity) {
		return activity.ll_pullview;
	}

	static void refreshGoodsDataPageSuccess_handle(ShowSubjectGoodsActivity activity, JSONArray jsonArray) throws JSONException {
		activity.refreshGoodsDataPageSuccess_handle(jsonArray);
	}

	static void refreshGoodsList(ShowSubjectGoodsActivity activity, ArrayList productIds) {
		activity.refreshGoodsList(productIds);
	}

	static void onDeleteProductSeccess(ShowSubjectGoodsActivity activity, JSONObject jsonObject, int position) throws JSONException {
		activity.onDeleteProductSeccess(jsonObject, position);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_subject_goods);
		// May be null if the extra is missing; it is passed to the request unchanged.
		subject_id = getIntent().getStringExtra("subject_id");
		initView();
		initStoreId();
		page = 1;
		// Only this first load shows the progress dialog.
		getGoodsData(true, page, keywords);
	}

	private void initView() {
		// The handler has to exist before initStoreId and getGoodsData run, because both pass it
		// to their tasks; this is why initView comes first in onCreate.
		handler = new ShowSubjectGoodsHandler(this);
		clickListener = new ShowSubjectGoodsClickListener(this);
		mOnLongClickListener = new ShowSubjectGoodsLongClickListener(this);
		backView = findViewById(R.id.back);
		backView.setOnClickListener(this);
		titleTextView = (TextView) findViewById(R.id.title);
		// Provisional title, replaced by the server's subject name if the response includes one.
		titleTextView.setText(getIntent().getStringExtra("subject_name"));
		goodsJsonArray = new JSONArray();
		ll_pullview = (PullToRefreshListView) findViewById(R.id.ll_pullview);
		// Pull-down and pull-up are both enabled, and either one goes to
		// ShowSubjectGoodsRefreshListener.
		ll_pullview.setMode(PullToRefreshBase.Mode.BOTH);
		ll_pullview.setOnRefreshListener(new ShowSubjectGoodsRefreshListener(this));
		adapter = new MyListAdapter();
		ll_pullview.setAdapter(adapter);
	}

	// 店铺信息：分享时用到店铺 id 和名称
	private void setStore(JSONObject store) throws JSONException {
		// Uses only the first entry of data.store. A missing data, store or element 0 throws
		// JSONException to the caller, and optString gives "" for an absent field.
		JSONObject storeJson = store.getJSONObject("data").getJSONArray("store").getJSONObject(0);
		storeId = storeJson.optString("id");
		storeName = storeJson.optString("storeName");
	}

	private void initStoreId() {
		getStoreTask();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Acts only on a successful add result that carries an id; a cancel or any other request
		// code changes nothing.
		if (requestCode == REQUEST_CODE_ADD_GOODS && resultCode == RESULT_OK && data != null
				&& data.getStringExtra("add_goods_id") != null) {
			ArrayList<Integer> ids = new ArrayList<Integer>();
			// The id must be a decimal integer string, or parseInt throws NumberFormatException.
			ids.add(Integer.parseInt(data.getStringExtra("add_goods_id")));
			// A one-element list goes through the same marking path as a batch add.
			refreshGoodsList(ids);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back) {
			finish();
		}
	}

	// 把 pop_index 处的商品加入我的店铺
	private void onAddGoods() {
		try {
			// The id is read before the dialog is shown, so a bad index or a missing id fails in
			// the catch and leaves no dialog open.
			String productId = goodsJsonArray.getJSONObject(pop_index).getString("id");
			ProgressDialogOperate.showProgressDialog(this);
			new AddProductsThread(handler, productId, this).start();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void onDelete(int pop_index) {
		try {
			// Stored before the lookup, so pop_index points at this row even if reading the id
			// fails.
			this.pop_index = pop_index;
			String productId = goodsJsonArray.getJSONObject(pop_index).getString("id");
			ProgressDialogOperate.showProgressDialog(this);
			new DeleteProductAsyncTask(this, handler).execute(productId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// 用网页预览商品，同首页
	private void onPreview(JSONObject goodsJson) {
		// The request code given here is the one onActivityResult checks, so an add made from the
		// preview comes back through that path.
		SearchGoodsResultActivity.previewGoods(this, goodsJson, REQUEST_CODE_ADD_GOODS);
	}

	private void onDeleteProductSeccess(JSONObject jsonObject, int position) throws JSONException {
		// The row changes only when isGoodsDeleted accepts the response; otherwise the list stays
		// as it was.
		if (SearchGoodsResultActivity.isGoodsDeleted(this, jsonObject)) {
			refreshGoodsListAfterDeleted(position);
			WeipinApplication.instance.onGoodsStateChanged();
		}
	}

	private void getStoreTask() {
		// Starts the lookup at most once while the field is set; setGetStoreTask is the way to
		// clear it.
		if (getStoreTask == null) {
			getStoreTask = new GetStoreTask(handler, this);
			getStoreTask.execute();
		}
	}

	private void refreshGoodsDataPageSuccess_handle(JSONArray jsonArray) throws JSONException {
		// The refresh indicator is stopped first, even when the page is empty.
		ll_pullview.onRefreshComplete();
		if (jsonArray.length() == 0) {
			// An empty page means the list has gone past its end. For example, if page was 3 when
			// the empty reply came, it drops back to 2.
			page--;
			Toast.makeText(this, R.string.addgoods_nomore_goods, Toast.LENGTH_SHORT).show();
			return;
		}
		for (int i = 0; i < jsonArray.length(); i++) {
			// Entries are appended in server order, with no check for goods already in the list.
			goodsJsonArray.put(jsonArray.getJSONObject(i));
		}
		adapter.notifyDataSetChanged();
	}

	// 删除后商品仍属于专题，只是不再在店铺中；首页也要刷新
	private void refreshGoodsListAfterDeleted(int position) {
		try {
			// The row stays in the list with "flage" set to "0". An out-of-range position is
			// caught, and the adapter is still notified.
			goodsJsonArray.getJSONObject(position).put("flage", "0");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		adapter.notifyDataSetChanged();
		// The result is set even when addedIds is empty, so the caller gets RESULT_OK after a
		// delete alone.
		setResult(RESULT_OK, new Intent().putIntegerArrayListExtra("add_goods_ids", addedIds));
	}

	private void getGoodsData(boolean showDialog, int page, String keywords) {
		// Prevents overlapping requests. The page and keywords of a dropped call are not queued.
		if (mGetSubjectDetailAsyncTask != null) {
			return;
		}
		if (showDialog) {
			ProgressDialogOperate.showProgressDialog(this);
		}
		mGetSubjectDetailAsyncTask = new GetSubjectDetailAsyncTask(this, handler);
		// The page is sent as a decimal string, for example "2".
		mGetSubjectDetailAsyncTask.execute(subject_id, String.valueOf(page), keywords);
	}

	// 标记加入店铺的商品，并把它们作为结果交回首页
	private void refreshGoodsList(ArrayList<Integer> productIds) {
		SearchGoodsResultActivity.markInShop(goodsJsonArray, productIds);
		adapter.notifyDataSetChanged();
		// Appended after marking, so the result intent holds all ids added so far. For example,
		// adding 12 and then 15 returns [12, 15].
		addedIds.addAll(productIds);
		Intent intent = new Intent();
		intent.putIntegerArrayListExtra("add_goods_ids", addedIds);
		setResult(RESULT_OK, intent);
	}

	private void getGoodsDataSuccess_handle(String response) {
		// The dialog and the refresh indicator are released before parsing, so the UI is freed
		// even if the response is malformed.
		ProgressDialogOperate.dismissProgressDialog();
		ll_pullview.onRefreshComplete();
		try {
			JSONObject json = new JSONObject(response);
			// A missing code throws and is caught. A code other than 200 shows the server's
			// message and keeps the current list.
			if (json.getInt("code") != 200) {
				Toast.makeText(this, json.optString("message"), Toast.LENGTH_SHORT).show();
				return;
			}
			JSONObject data = json.getJSONObject("data");
			JSONObject subject = data.optJSONObject("subject");
			if (subject != null) {
				titleTextView.setText(subject.optString("name"));
			}
			// Replaces the whole list, so any pages appended earlier are dropped. If "product" is
			// missing, getJSONArray throws before the assignment and the old list stays.
			goodsJsonArray = data.getJSONArray("product");
			if (goodsJsonArray.length() == 0) {
				Toast.makeText(this, R.string.addgoods_no_goods, Toast.LENGTH_SHORT).show();
			}
			// Called even when the list is empty, so rows from an earlier load are cleared.
			adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** 分享长按或点分享的那件商品（pop_index） */
	private void shareAppGoods() {
		OnekeyShare.shareGoods(this, goodsJsonArray.optJSONObject(pop_index));
	}

	private void getGoodsDataFail_handle() {
		// Shares cleanup with the success path, and the current list is kept.
		ProgressDialogOperate.dismissProgressDialog();
		ll_pullview.onRefreshComplete();
		Toast.makeText(this, R.string.common_network_timeout, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Reads the goodsJsonArray field on every call, so when getGoodsDataSuccess_handle swaps in a
	 * new array, it shows up after notifyDataSetChanged without setting a new adapter.
	 */
	private class MyListAdapter extends BaseAdapter {
		private LayoutInflater layoutInflater;
		static {
			fixHelper.fixfunc(new int[]{1365, 1366, 1367, 1368, 1369, 1370});
		}
		public MyListAdapter() {
			layoutInflater = LayoutInflater.from(ShowSubjectGoodsActivity.this);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return addGoodView(position, convertView);
		}

		private View addGoodView(int position, View convertView) {
			// optJSONObject yields null for an index outside the array.
			return SearchGoodsResultActivity.bindGoodsRow(layoutInflater, convertView,
					goodsJsonArray.optJSONObject(position), position, false, clickListener, mOnLongClickListener);
		}

		@Override
		public int getCount() {
			return goodsJsonArray.length();
		}

		@Override
		public Object getItem(int position) {
			return goodsJsonArray.optJSONObject(position);
		}

		@Override
		public long getItemId(int position) {
			// Row ids are positions, so they do not stay fixed when the list is replaced.
			return position;
		}

	}
}
