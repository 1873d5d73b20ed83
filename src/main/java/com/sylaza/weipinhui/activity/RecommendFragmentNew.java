package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ali.fixHelper;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylaza.weipinhui.added.requesttask.GetIndexGoodsListAsyncTask;
import com.sylaza.weipinhui.added.ui.homepage.HomeDataRequestAsyncTask;
import com.sylaza.weipinhui.added.ui.homepage.HomePageBannerViewHolder;
import com.sylaza.weipinhui.added.ui.homepage.HomePageConstants;
import com.sylaza.weipinhui.added.ui.view.AutoTextView;
import com.sylaza.weipinhui.task.GetStoreTask;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 频道首页的主界面
 */
public class RecommendFragmentNew extends BaseFragment implements HomePageConstants {

	/**
	 * Compared as a string, not a number; a flag sent as the integer 1 does not equal this
	 * constant.
	 */
	private static final String TAG_RECOMMEND_EXIST = "1";
	// 请求号码
	public static final int REQUEST_CODE_SEE_SUBJECT_DETAIL = 3;
	
	private AutoTextView dynamicText; // 自动滚动文字类
	/**
	 * Lines for dynamicText; infoIndex is the current position and is advanced by access$2104,
	 * which applies no bound.
	 */
	private ArrayList<String> infoList;
	private final static int REFRESH_INFO = 2000;
	private final static int ANIMATION = 1000;
	private final static int REFRESH_INFO_MAGIN_TIME = 3000;
	private final static int ANIMATION_MAGIN_TIME = 5000;
	private PullToRefreshListView ll_pullview;
	/**
	 * Must stay different from REQUEST_CODE_SEE_SUBJECT_DETAIL (3), since onActivityResult can
	 * tell the two results apart only by requestCode.
	 */
	private static final int REQUEST_CODE_ADD_GOODS = 1;
	// 布局类型名到列表 view type 的映射
	private static HashMap<String, Integer> viewTypesMap = null;
	/**
	 * page, sortid and sequence are handed together to getIndexGoodsList through access$1100, and
	 * each has a getter and setter pair below.
	 */
	private int page;
	private int sortid;
	private String sequence;
	private JSONObject mDataJSONObject;
	private JSONArray mLayoutsJSONArray;
	private JSONArray categoryJSONArray;
	private JSONArray recommendJsonArray;
	private JSONArray actJsonArray;
	private JSONArray informationJSONArray;
	private View noDataLayout;
	private Activity mContext;
	private MyListAdapter adapter;
	private HomePageBannerViewHolder bannerViewsHolder;
	private View.OnLongClickListener mOnLongClickListener;
	private View.OnClickListener clickListener;
	private HomeDataRequestAsyncTask mHomeDataRequestAsyncTask;
	/**
	 * The handler is an inner Handler subclass that holds this fragment, so queued messages keep
	 * the fragment reachable until they are handled or removed.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler;
	private int infoIndex;
	private int mBannerScrollState;
	private String storeName;
	private String storeId;
	private GetStoreTask getStoreTask;   //获取店铺信息
	private GetIndexGoodsListAsyncTask mGetIndexGoodsListAsyncTask;

	// 注册由 fixHelper 提供实现的本地方法
	static {
		// This runs before __clinit__, so viewTypesMap is still null while fixfunc executes.
		fixHelper.fixfunc(new int[]{4132, 4133, 4134, 4135, 4136, 4137, 4138, 4139, 4140, 4141, 4142, 4143, 4144, 4145,
				4146, 4147, 4148, 4149, 4150, 4151, 4152, 4153, 4154, 4155, 4156, 4157, 4158, 4159, 4160, 4161});
		__clinit__();
	}

	// 以下访问方法供本地实现按名称调用
	static JSONArray access$000(RecommendFragmentNew fragment) {
		return fragment.recommendJsonArray;
	}

	static Activity access$100(RecommendFragmentNew fragment) {
		return fragment.mContext;
	}

	static String access$1000(RecommendFragmentNew fragment) {
		return fragment.sequence;
	}

	/**
	 * Setters ending in 2 return the value they store, so a caller can assign and use it in one
	 * expression.
	 */
	static String access$1002(RecommendFragmentNew fragment, String value) {
		fragment.sequence = value;
		return value;
	}

	static void access$1100(RecommendFragmentNew fragment, boolean more, int page, int sortid, String sequence) {
		fragment.getIndexGoodsList(more, page, sortid, sequence);
	}

	static GetIndexGoodsListAsyncTask access$1202(RecommendFragmentNew fragment, GetIndexGoodsListAsyncTask value) {
		fragment.mGetIndexGoodsListAsyncTask = value;
		return value;
	}

	static void access$1300(RecommendFragmentNew fragment, JSONObject response) throws JSONException {
		fragment.getTodayRecommedSuccess(response);
	}

	static void access$1400(RecommendFragmentNew fragment) throws JSONException {
		fragment.getTodayRecommedFailed();
	}

	static void access$1500(RecommendFragmentNew fragment, JSONArray dataArray) throws JSONException {
		fragment.handleRefreshStoreProdListRet(dataArray);
	}

	static JSONArray access$1600(RecommendFragmentNew fragment) {
		return fragment.actJsonArray;
	}

	static JSONArray access$1602(RecommendFragmentNew fragment, JSONArray value) {
		fragment.actJsonArray = value;
		return value;
	}

	static int access$1700(RecommendFragmentNew fragment) {
		return fragment.mBannerScrollState;
	}

	static int access$1702(RecommendFragmentNew fragment, int value) {
		fragment.mBannerScrollState = value;
		return value;
	}

	static HomePageBannerViewHolder access$1800(RecommendFragmentNew fragment) {
		return fragment.bannerViewsHolder;
	}

	static HomePageBannerViewHolder access$1802(RecommendFragmentNew fragment, HomePageBannerViewHolder value) {
		fragment.bannerViewsHolder = value;
		return value;
	}

	static AutoTextView access$1900(RecommendFragmentNew fragment) {
		return fragment.dynamicText;
	}

	static AutoTextView access$1902(RecommendFragmentNew fragment, AutoTextView value) {
		fragment.dynamicText = value;
		return value;
	}

	/**
	 * Raw type: the elements are Strings by the field's declaration, but the raw list lets a
	 * caller add anything.
	 */
	static ArrayList access$2000(RecommendFragmentNew fragment) {
		return fragment.infoList;
	}

	static ArrayList access$2002(RecommendFragmentNew fragment, ArrayList value) {
		fragment.infoList = value;
		return value;
	}

	static int access$2100(RecommendFragmentNew fragment) {
		return fragment.infoIndex;
	}

	static int access$2102(RecommendFragmentNew fragment, int value) {
		fragment.infoIndex = value;
		return value;
	}

	/**
	 * Pre-increment returns the new value: with infoIndex 4 the field becomes 5 and 5 is returned.
	 */
	static int access$2104(RecommendFragmentNew fragment) {
		return ++fragment.infoIndex;
	}

	static void access$2200(RecommendFragmentNew fragment, ArrayList goodsIds) {
		fragment.refreshGoodsList(goodsIds);
	}

	static void access$2300(RecommendFragmentNew fragment, JSONObject response, int goodId) throws JSONException {
		fragment.onDeleteProductSeccess(response, goodId);
	}

	static GetStoreTask access$2402(RecommendFragmentNew fragment, GetStoreTask value) {
		fragment.getStoreTask = value;
		return value;
	}

	static void access$2500(RecommendFragmentNew fragment, JSONObject data) throws JSONException {
		fragment.setStore(data);
	}

	static HomeDataRequestAsyncTask access$2602(RecommendFragmentNew fragment, HomeDataRequestAsyncTask value) {
		fragment.mHomeDataRequestAsyncTask = value;
		return value;
	}

	static void access$2700(RecommendFragmentNew fragment, String data) {
		fragment.convertHomePageData(data);
	}

	static void access$2800(RecommendFragmentNew fragment) {
		fragment.getHomePageData();
	}

	static JSONArray access$2900(RecommendFragmentNew fragment) {
		return fragment.mLayoutsJSONArray;
	}

	static PullToRefreshListView access$300(RecommendFragmentNew fragment) {
		return fragment.ll_pullview;
	}

	/**
	 * This returns the shared static map itself, so an entry added through it changes view types
	 * for every instance. Callers must cast values to Integer.
	 */
	static HashMap access$3000() {
		return viewTypesMap;
	}

	static void access$3100(RecommendFragmentNew fragment, JSONArray array, String flag, int index) {
		fragment.addUmengFlag(array, flag, index);
	}

	static JSONArray access$3200(RecommendFragmentNew fragment) {
		return fragment.informationJSONArray;
	}

	static JSONArray access$3202(RecommendFragmentNew fragment, JSONArray value) {
		fragment.informationJSONArray = value;
		return value;
	}

	static void access$3300(RecommendFragmentNew fragment, JSONObject object, String flag, int index, int subIndex) {
		fragment.addUmengFlag(object, flag, index, subIndex);
	}

	static JSONObject access$3400(RecommendFragmentNew fragment) {
		return fragment.mDataJSONObject;
	}

	static JSONArray access$3500(RecommendFragmentNew fragment) {
		return fragment.categoryJSONArray;
	}

	static JSONArray access$3502(RecommendFragmentNew fragment, JSONArray value) {
		fragment.categoryJSONArray = value;
		return value;
	}

	static View.OnClickListener access$3600(RecommendFragmentNew fragment) {
		return fragment.clickListener;
	}

	static View.OnLongClickListener access$3700(RecommendFragmentNew fragment) {
		return fragment.mOnLongClickListener;
	}

	static void access$3800(RecommendFragmentNew fragment, JSONObject goodsJSONObject) throws Exception {
		fragment.onClickItem(goodsJSONObject);
	}

	static Handler access$400(RecommendFragmentNew fragment) {
		return fragment.handler;
	}

	static void access$500(RecommendFragmentNew fragment, JSONObject goodsJSONObject) {
		fragment.onPreview(goodsJSONObject);
	}

	static void access$600(RecommendFragmentNew fragment, int goodsId) {
		fragment.shareAppGoods(goodsId);
	}

	static void access$700(RecommendFragmentNew fragment, int goodsId) {
		fragment.onAddGoods(goodsId);
	}

	static int access$800(RecommendFragmentNew fragment) {
		return fragment.page;
	}

	static int access$802(RecommendFragmentNew fragment, int value) {
		fragment.page = value;
		return value;
	}

	static int access$900(RecommendFragmentNew fragment) {
		return fragment.sortid;
	}

	static int access$902(RecommendFragmentNew fragment, int value) {
		fragment.sortid = value;
		return value;
	}

	/**
	 * Each layout name gets a distinct view type from 0 to 12, 13 in all. BaseAdapter requires
	 * every getItemViewType result to lie in 0..getViewTypeCount()-1, so getViewTypeCount must
	 * return at least 13. A new layout would take 13 and raise that count. An unlisted name gets
	 * null from get, which throws if unboxed to int. Calling this again replaces the map and drops
	 * any added entries.
	 */
	static void __clinit__() {
		viewTypesMap = new HashMap<>();
		viewTypesMap.put("banner", 0);
		viewTypesMap.put("information", 1);
		viewTypesMap.put("tab_head", 2);
		viewTypesMap.put("subjects", 3);
		viewTypesMap.put("category", 4);
		viewTypesMap.put("sortviews", 5);
		viewTypesMap.put("theme4", 6);
		viewTypesMap.put("theme4_1", 7);
		viewTypesMap.put("theme1_1", 8);
		viewTypesMap.put("theme1", 9);
		viewTypesMap.put("theme3", 10);
		viewTypesMap.put("theme2", 11);
		viewTypesMap.put("theme1_2", 12);
	}

	/**
	 * Android recreates fragments through this public no-argument constructor, so state must come
	 * from arguments or saved state, not constructor parameters.
	 */
	public RecommendFragmentNew() {
	}
	
	@Override
	public native void onStop();

	@Override
	public native View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState);

	@Override
	public native void onActivityResult(int requestCode, int resultCode, Intent data);

	/**
	 * 初始化视图
	 * 
	 * @param rootView
	 */
	private native void initView(View rootView);
	
	public native void onUpScrollViewClick();  // 负责向上滚动
	public native void doUpScrollViewAction();

	private native void initStoreId();

	/**
	 * 获取店铺信息
	 */
	private native void getStoreTask();
	
	private native void setStore(JSONObject data) throws JSONException;

	private native void getIndexGoodsList(boolean more, int page, int sortid,
			String sequence);

	private native void getTodayRecommedSuccess(JSONObject response) throws JSONException;

	private native void getTodayRecommedFailed() throws JSONException;

	private native void handleRefreshStoreProdListRet(JSONArray mDataArray)
			throws JSONException;

	/**
	 * @param goodsIds
	 */
	private native void refreshGoodsList(ArrayList<Integer> goodsIds);

	private native void refreshGoodsListAfterDeleted(int goodsId);

	/**
	 * Non-static, so each instance holds the fragment; a posted instance keeps it reachable until
	 * run.
	 */
	private class MyRunnable implements Runnable {

		static {
			fixHelper.fixfunc(new int[]{1698, 1699, 1700});
		}

		private MyRunnable() {
		}

		/**
		 * The argument is ignored and may be null; it only lets code outside the class reach the
		 * private constructor.
		 */
		MyRunnable(RecommendFragmentNew$1 unused) {
			this();
		}

		@Override
		public native void run();

	}

	/**
	 * 获取首页的资源
	 */
	private native void getHomePageData();

	private native void convertHomePageData(String data);

	public native void addListview()throws JSONException;

	/**
	 * One adapter is both the list adapter and the click listener for the views it builds, so
	 * onClick must tell views apart by the view itself.
	 */
	class MyListAdapter extends BaseAdapter implements View.OnClickListener {

		private int screenWidth;
		private LayoutInflater layoutInflater;

		static {
			fixHelper.fixfunc(new int[]{2043, 2044, 2045, 2046, 2047, 2048, 2049, 2050, 2051, 2052, 2053, 2054, 2055,
					2056, 2057, 2058, 2059, 2060, 2061, 2062, 2063, 2064});
		}

		/**
		 * getResources() is called on the enclosing fragment, which throws IllegalStateException
		 * unless the fragment is attached. Build the adapter only while it is attached.
		 */
		public MyListAdapter() {
			int h = getResources().getDisplayMetrics().heightPixels;
			int w = getResources().getDisplayMetrics().widthPixels;
			// Shorter screen side, the same in either orientation: 1080x1920 and 1920x1080 both
			// give 1080.
			screenWidth = w < h ? w : h;
			layoutInflater = LayoutInflater.from(getActivity());
		}

		@Override
		public native int getCount();

		@Override
		public native Object getItem(int position);

		@Override
		public native long getItemId(int position);

		private native View addBannerLayout(int position, View layout);

		private native View addCategoryView(int position, View layout);

		private native View addSortViews(int position, View layout);

		private native View addSubjectView(int position, View layout);

		private native View addGoodsView(int position, View layout);

		private native View addSubjectGoodsTitleLayout(int position, View layout);

		private native View addInformationLayout(int position, View layout);

		private native View addOneImg4_1Layout(int position, View layout);

		private native View addOneImg3_1Layout(int position, View layout);

		private native View addOneImg2_1Layout(int position, View layout);

		private native View addFourDifferentImgsLayout(int position, View layout);

		private native View addThreeImgsLayout(int position, View layout);

		private native View addFourSameImgsLayout(int position, View layout);

		private native View addTwoImgsLayout(int position, View layout);

		@Override
		public native View getView(int position, View layout, ViewGroup parent);

		@Override
		public native int getViewTypeCount();

		@Override
		public native int getItemViewType(int position);

		@Override
		public native void onClick(View v);
	}

	public native void pauseAnimation();

	public native void resumeView();

	public native void startAnimation();

	/**
	 * Overloads: one takes a whole array, the other a single object with a sub-index inside the
	 * item at index.
	 */
	private native void addUmengFlag(JSONArray array, String flag, int index);

	private native void addUmengFlag(JSONObject object, String flag, int index, int subIndex);

	private native void onAddGoods(int goodsId);

	private native void shareAppGoods(int goodsId);

	private native void onPreview(JSONObject goodsJSONObject);

	private native void onClickItem(JSONObject goodsJSONObject)
			throws Exception;

	public native void onDelete(int goodsId);

	private native void onDeleteProductSeccess(JSONObject response, int goodId)
			throws JSONException;
}
