package com.sylaza.weipinhui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ali.fixHelper;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylaza.weipinhui.added.requesttask.GetSubjectDetailAsyncTask;
import com.sylaza.weipinhui.task.GetStoreTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that lists the goods of one subject. Every lifecycle, click and data method here is
 * native, so the fields are read and written through the static accessors below.
 */
public class ShowSubjectGoodsActivity extends BaseActivity implements View.OnClickListener {
	private MyListAdapter adapter;
	private Handler handler;
	private TextView titleTextView;
	private int page;
	private String keywords;
	private JSONArray goodsJsonArray;
	private String storeId, storeName;
	private int pop_index;
	private View backView;

	private PullToRefreshListView ll_pullview;
	private View.OnClickListener clickListener;
	private View.OnLongClickListener mOnLongClickListener;
	private GetStoreTask getStoreTask;
	private GetSubjectDetailAsyncTask mGetSubjectDetailAsyncTask;		//获取专题商品列表
	private String subject_id;
	/**
	 * Keep this distinct from any other request code this activity starts with, or
	 * onActivityResult cannot tell the results apart.
	 */
	private static final int REQUEST_CODE_ADD_GOODS = 1;
	static {
		// Runs once when the class is initialized, before onCreate or any accessor is called. The
		// id list is passed exactly as written.
		fixHelper.fixfunc(new int[]{3511, 3512, 3513, 3514, 3515, 3516, 3517, 3518, 3519, 3520, 3521, 3522, 3523, 3524, 3525, 3526, 3527, 3528, 3529});
	}

	// Accessors used by the restored method bodies, resolved by name at runtime
	static int access$000(ShowSubjectGoodsActivity activity) {
		return activity.page;
	}

	/**
	 * Setters named access$NN2 return the stored value so a caller can use the assignment as an
	 * expression.
	 */
	static int access$002(ShowSubjectGoodsActivity activity, int value) {
		activity.page = value;
		return value;
	}

	static String access$100(ShowSubjectGoodsActivity activity) {
		return activity.keywords;
	}

	static GetStoreTask access$1002(ShowSubjectGoodsActivity activity, GetStoreTask value) {
		activity.getStoreTask = value;
		return value;
	}

	static void access$1100(ShowSubjectGoodsActivity activity, JSONObject store) throws JSONException {
		activity.setStore(store);
	}

	static JSONArray access$1200(ShowSubjectGoodsActivity activity) {
		return activity.goodsJsonArray;
	}

	static View.OnClickListener access$1300(ShowSubjectGoodsActivity activity) {
		return activity.clickListener;
	}

	static View.OnLongClickListener access$1400(ShowSubjectGoodsActivity activity) {
		return activity.mOnLongClickListener;
	}

	static int access$1500(ShowSubjectGoodsActivity activity) {
		return activity.pop_index;
	}

	static int access$1502(ShowSubjectGoodsActivity activity, int value) {
		activity.pop_index = value;
		return value;
	}

	static void access$1600(ShowSubjectGoodsActivity activity, JSONObject goodsJson) {
		activity.onPreview(goodsJson);
	}

	static void access$1700(ShowSubjectGoodsActivity activity) {
		activity.shareAppGoods();
	}

	static void access$1800(ShowSubjectGoodsActivity activity) {
		activity.onAddGoods();
	}

	/**
	 * Arguments are passed through unchanged, so page and keywords may differ from the page and
	 * keywords fields.
	 */
	static void access$200(ShowSubjectGoodsActivity activity, boolean showDialog, int page, String keywords) {
		activity.getGoodsData(showDialog, page, keywords);
	}

	static GetSubjectDetailAsyncTask access$300(ShowSubjectGoodsActivity activity) {
		return activity.mGetSubjectDetailAsyncTask;
	}

	static GetSubjectDetailAsyncTask access$302(ShowSubjectGoodsActivity activity, GetSubjectDetailAsyncTask value) {
		activity.mGetSubjectDetailAsyncTask = value;
		return value;
	}

	static void access$400(ShowSubjectGoodsActivity activity, String response) {
		activity.getGoodsDataSuccess_handle(response);
	}

	static void access$500(ShowSubjectGoodsActivity activity) {
		activity.getGoodsDataFail_handle();
	}

	static PullToRefreshListView access$600(ShowSubjectGoodsActivity activity) {
		return activity.ll_pullview;
	}

	static void access$700(ShowSubjectGoodsActivity activity, JSONArray jsonArray) throws JSONException {
		activity.refreshGoodsDataPageSuccess_handle(jsonArray);
	}

	/**
	 * This takes a raw ArrayList while refreshGoodsList takes ArrayList<Integer>. The unchecked
	 * conversion means elements are not checked to be Integer here.
	 */
	static void access$800(ShowSubjectGoodsActivity activity, ArrayList productIds) {
		activity.refreshGoodsList(productIds);
	}

	/**
	 * Declares JSONException because onDeleteProductSeccess does, so callers must catch or rethrow
	 * it.
	 */
	static void access$900(ShowSubjectGoodsActivity activity, JSONObject jsonObject, int position) throws JSONException {
		activity.onDeleteProductSeccess(jsonObject, position);
	}

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	private native void initView();

	private native void setStore(JSONObject store) throws JSONException;

	private native void initStoreId();

	@Override
	protected native void onActivityResult(int requestCode, int resultCode, Intent data);

	@Override
	public native void onClick(View v);

	private native void onAddGoods();

	/**
	 * Public, and takes its own pop_index argument, which shadows the field of the same name
	 * inside the method.
	 */
	public native void onDelete(int pop_index);

	private native void onPreview(JSONObject goodsJson);

	private native void onDeleteProductSeccess(JSONObject jsonObject, int position) throws JSONException;

	private native void getStoreTask();

	private native void refreshGoodsDataPageSuccess_handle(JSONArray jsonArray) throws JSONException;

	private native void refreshGoodsListAfterDeleted(int position);

	private native void getGoodsData(boolean showDialog, int page, String keywords);

	private native void refreshGoodsList(ArrayList<Integer> productIds);

	private native void getGoodsDataSuccess_handle(String response);

	private native void shareAppGoods();

	private native void getGoodsDataFail_handle();

	private class MyListAdapter extends BaseAdapter {
		private LayoutInflater layoutInflater;
		static {
			// The nested adapter has its own static block and id list. It runs when MyListAdapter
			// is first initialized, separately from the outer class.
			fixHelper.fixfunc(new int[]{1365, 1366, 1367, 1368, 1369, 1370});
		}
		public MyListAdapter() {
			// The inflater is bound to the activity context, so inflated rows take the activity's
			// theme.
			layoutInflater = LayoutInflater.from(ShowSubjectGoodsActivity.this);
		}

		@Override
		public native View getView(int position, View convertView, ViewGroup parent);

		private native View addGoodView(int position, View convertView);

		@Override
		public native int getCount();

		@Override
		public native Object getItem(int position);

		@Override
		public native long getItemId(int position);

	}
}
