package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ali.fixHelper;
import com.sylaza.weipinhui.added.requesttask.GetStoreProductListNewAsyncTask;
import com.sylaza.weipinhui.added.ui.view.DragGridView;
import com.sylaza.weipinhui.task.SetTopProductTask;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Screen for reordering shop goods in a drag grid. The current order is read out through
 * getCurrentIds.
 */
public class SortShopGoodsActivity extends BaseActivity implements View.OnClickListener {
	private View back;
	private DragGridView mGridView;
	private ArrayList<JSONObject> goodsList;
	private SetTopProductTask mSetTopProductTask;
	private GetStoreProductListNewAsyncTask getStoreProductListTask;
	private int toPosition;
	private MyAdapter adapter;
	/**
	 * shouldRefreshView and toPosition are shared with the listener classes through access$400/402
	 * and access$500/502.
	 */
	private boolean shouldRefreshView;
	private String tag;
	private boolean hasSendSortedSuccess;
	static {
		// Runs once at class initialization, before onCreate or any accessor call. The id list is
		// passed as written.
		fixHelper.fixfunc(new int[]{423, 424, 425, 426, 427, 428, 429, 430, 431, 432});
	}

	// Accessors used by the restored method bodies, resolved by name at runtime
	static DragGridView access$100(SortShopGoodsActivity activity) {
		return activity.mGridView;
	}

	static void access$1000(SortShopGoodsActivity activity, String response) {
		activity.onSetTopProductSuccess(response);
	}

	static ArrayList access$200(SortShopGoodsActivity activity) {
		return activity.goodsList;
	}

	static String access$300(SortShopGoodsActivity activity) {
		return activity.getCurrentIds();
	}

	static boolean access$400(SortShopGoodsActivity activity) {
		return activity.shouldRefreshView;
	}

	/**
	 * Returns the stored flag so the caller can use the assignment as an expression.
	 */
	static boolean access$402(SortShopGoodsActivity activity, boolean value) {
		activity.shouldRefreshView = value;
		return value;
	}

	static int access$500(SortShopGoodsActivity activity) {
		return activity.toPosition;
	}

	static int access$502(SortShopGoodsActivity activity, int value) {
		activity.toPosition = value;
		return value;
	}

	static void access$600(SortShopGoodsActivity activity) {
		activity.sendSortedData();
	}

	static GetStoreProductListNewAsyncTask access$702(SortShopGoodsActivity activity, GetStoreProductListNewAsyncTask value) {
		activity.getStoreProductListTask = value;
		return value;
	}

	static void access$800(SortShopGoodsActivity activity, String response) {
		activity.onGetStoreProductListSuccess(response);
	}

	static SetTopProductTask access$902(SortShopGoodsActivity activity, SetTopProductTask value) {
		activity.mSetTopProductTask = value;
		return value;
	}

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	@SuppressLint("ClickableViewAccessibility")
	private native void initView();

	@Override
	public native void onClick(View v);

	private native void sendSortedData();

	/**
	 * Declared after the methods, but still initialized with the other instance fields. The
	 * annotation only silences the lint check on Handler subclasses.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler;

	private native void onGetStoreProductListSuccess(String response);

	private native void onSetTopProductSuccess(String response);

	private native void getMyshopList();

	@Override
	public native void onBackPressed();

	private native String getCurrentIds();

	private class MyAdapter extends BaseAdapter {
		static {
			fixHelper.fixfunc(new int[]{2099, 2100, 2101, 2102, 2103, 2104});
		}

		private MyAdapter() {
		}

		/**
		 * Package-visible route to the private constructor. The argument is ignored, so null may
		 * be passed.
		 */
		MyAdapter(SortShopGoodsActivity$1 unused) {
			this();
		}

		@Override
		public native int getCount();

		@Override
		public native Object getItem(int position);

		@Override
		public native long getItemId(int position);

		@Override
		public native View getView(int position, View convertView, ViewGroup parent);
	}

}
