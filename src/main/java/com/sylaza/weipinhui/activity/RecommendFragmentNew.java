/*
 * Builds the channel home screen as one pull-to-refresh list. The first rows come from the
 * server's "layout" array (banner, information ticker, subject title, subject images, category
 * pager, sort bar and image themes), and the rows after them are recommended goods. onCreateView
 * sets the defaults, starts a store lookup and requests the home data. convertHomePageData then
 * parses that data, installs MyListAdapter, starts the timed animations and asks for page 1 of
 * goods, whose results come back through the handler and the listener classes. Those classes reach
 * the fragment's private state through the static accessor pairs below, and goods rows are marked
 * as in or out of the store by writing "flage" into recommendJsonArray and notifying the adapter.
 */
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.added.requesttask.GetIndexGoodsListAsyncTask;
import com.sylaza.weipinhui.added.ui.homepage.HomeDataRequestAsyncTask;
import com.sylaza.weipinhui.added.ui.homepage.HomePageBannerViewHolder;
import com.sylaza.weipinhui.added.ui.BannerAdapter;
import com.sylaza.weipinhui.added.ui.CategoryPageAdapter;
import com.sylaza.weipinhui.added.ui.homepage.HomePageCatogoryViewHolder;
import com.sylaza.weipinhui.added.ui.homepage.HomePageConstants;
import com.sylaza.weipinhui.added.ui.homepage.HomePageGoodsViewHolder;
import com.sylaza.weipinhui.added.ui.homepage.HomePageSortViewsViewHolder;
import com.sylaza.weipinhui.added.ui.homepage.HomePageSubjectGoodsTitleViewHolder;
import com.sylaza.weipinhui.added.ui.view.AutoTextView;
import com.sylaza.weipinhui.onekeyshare.OnekeyShare;
import com.sylaza.weipinhui.task.DeleteProductAsyncTask;
import com.sylaza.weipinhui.task.GetStoreTask;
import com.sylaza.weipinhui.thread.AddProductsThread;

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
	 * Value written into a goods object's "flage" once it is in the store; addGoodsView compares
	 * against it to choose between the add and delete buttons, and refreshGoodsListAfterDeleted
	 * writes "0" instead.
	 */
	private static final String TAG_RECOMMEND_EXIST = "1";
	// 请求号码
	public static final int REQUEST_CODE_SEE_SUBJECT_DETAIL = 3;
	
	/**
	 * Reassigned every time addInformationLayout binds the information row, so it always points at
	 * the most recently bound row's view.
	 */
	private AutoTextView dynamicText; // 自动滚动文字类
	/**
	 * Lines for dynamicText; infoIndex is the current position and is advanced by incrementInfoIndex,
	 * which applies no bound.
	 */
	private ArrayList<String> infoList;
	/**
	 * REFRESH_INFO and ANIMATION are the message codes that startAnimation posts to handler and
	 * that pauseAnimation removes.
	 */
	private final static int REFRESH_INFO = 2000;
	private final static int ANIMATION = 1000;
	/**
	 * Delays in milliseconds: 3000 before the information line changes and 5000 before the banner
	 * turns a page.
	 */
	private final static int REFRESH_INFO_MAGIN_TIME = 3000;
	private final static int ANIMATION_MAGIN_TIME = 5000;
	private PullToRefreshListView ll_pullview;
	/**
	 * Request code used by onPreview; onActivityResult reloads the first page when this code or
	 * REQUEST_CODE_SEE_SUBJECT_DETAIL returns RESULT_OK.
	 */
	private static final int REQUEST_CODE_ADD_GOODS = 1;
	// 布局类型名到列表 view type 的映射
	private static HashMap<String, Integer> viewTypesMap = null;
	/**
	 * page, sortid and sequence are handed together to getIndexGoodsList through its static accessor, and
	 * each has a getter and setter pair below.
	 */
	private int page;
	/**
	 * sortid runs from 1 to 4, matching the sort bar buttons (1 time, 2 rebates, 3 sales number, 4
	 * price); sequence is "DESC" or "ASC", and only repeated taps on price switch it to "ASC".
	 */
	private int sortid;
	private String sequence;
	/**
	 * The "data" object of the home response; each layout entry's KEY_DATA value names a field
	 * inside it.
	 */
	private JSONObject mDataJSONObject;
	/**
	 * Its order is the order of the list's first rows; its length is layoutCount.
	 */
	private JSONArray mLayoutsJSONArray;
	private JSONArray categoryJSONArray;
	/**
	 * Goods rows shown after the layout rows. A success response replaces it, a pull-up appends to
	 * it, and onCreateView starts it empty so getCount and the loops never see null.
	 */
	private JSONArray recommendJsonArray;
	private JSONArray actJsonArray;
	private JSONArray informationJSONArray;
	private View noDataLayout;
	private Activity mContext;
	/**
	 * Created once in addListview and reused for later data.
	 */
	private MyListAdapter adapter;
	private HomePageBannerViewHolder bannerViewsHolder;
	private View.OnLongClickListener mOnLongClickListener;
	private View.OnClickListener clickListener;
	/**
	 * While this is non-null, getHomePageData starts no new request.
	 */
	private HomeDataRequestAsyncTask mHomeDataRequestAsyncTask;
	@SuppressLint("HandlerLeak")
	private Handler handler;
	/**
	 * Read modulo infoList's size in addInformationLayout, so growing past the size still picks a
	 * valid line.
	 */
	private int infoIndex;
	/**
	 * Last ViewPager scroll state reported by the banner page listener.
	 */
	private int mBannerScrollState;
	private String storeName;
	/**
	 * Filled by setStore and copied into a goods object's "storeid" when refreshGoodsList marks it
	 * as added.
	 */
	private String storeId;
	private GetStoreTask getStoreTask;   //获取店铺信息
	/**
	 * Kept so that getIndexGoodsList can cancel the previous request before starting a new one.
	 */
	private GetIndexGoodsListAsyncTask mGetIndexGoodsListAsyncTask;
	/** 正在加入店铺 / 从店铺删除的商品 */
	int addGoodsId, deleteGoodsId;

	// 注册由 fixHelper 提供实现的本地方法
	static {
		// This runs before initViewTypesMap, so viewTypesMap is still null while fixfunc executes.
		fixHelper.fixfunc(new int[]{4132, 4133, 4134, 4135, 4136, 4137, 4138, 4139, 4140, 4141, 4142, 4143, 4144, 4145,
				4146, 4147, 4148, 4149, 4150, 4151, 4152, 4153, 4154, 4155, 4156, 4157, 4158, 4159, 4160, 4161});
		// Filling the map here makes the view-type lookups work before any adapter exists.
		initViewTypesMap();
	}

	// 以下访问方法供本界面的监听器和 Handler 调用
	static JSONArray getRecommendJsonArray(RecommendFragmentNew fragment) {
		return fragment.recommendJsonArray;
	}

	static Activity getContext(RecommendFragmentNew fragment) {
		return fragment.mContext;
	}

	static String getSequence(RecommendFragmentNew fragment) {
		return fragment.sequence;
	}

	/**
	 * Setters return the value they store, so a caller can assign and use it in one
	 * expression.
	 */
	static String setSequence(RecommendFragmentNew fragment, String value) {
		fragment.sequence = value;
		return value;
	}

	/**
	 * Lets the listener and handler classes trigger a goods request with explicit paging and sort
	 * arguments.
	 */
	static void getIndexGoodsList(RecommendFragmentNew fragment, boolean more, int page, int sortid, String sequence) {
		fragment.getIndexGoodsList(more, page, sortid, sequence);
	}

	static GetIndexGoodsListAsyncTask setGetIndexGoodsListTask(RecommendFragmentNew fragment, GetIndexGoodsListAsyncTask value) {
		fragment.mGetIndexGoodsListAsyncTask = value;
		return value;
	}

	static void getTodayRecommedSuccess(RecommendFragmentNew fragment, JSONObject response) throws JSONException {
		fragment.getTodayRecommedSuccess(response);
	}

	static void getTodayRecommedFailed(RecommendFragmentNew fragment) throws JSONException {
		fragment.getTodayRecommedFailed();
	}

	static void handleRefreshStoreProdListRet(RecommendFragmentNew fragment, JSONArray dataArray) throws JSONException {
		fragment.handleRefreshStoreProdListRet(dataArray);
	}

	static JSONArray getActJsonArray(RecommendFragmentNew fragment) {
		return fragment.actJsonArray;
	}

	static JSONArray setActJsonArray(RecommendFragmentNew fragment, JSONArray value) {
		fragment.actJsonArray = value;
		return value;
	}

	static int getBannerScrollState(RecommendFragmentNew fragment) {
		return fragment.mBannerScrollState;
	}

	static int setBannerScrollState(RecommendFragmentNew fragment, int value) {
		fragment.mBannerScrollState = value;
		return value;
	}

	static HomePageBannerViewHolder getBannerViewsHolder(RecommendFragmentNew fragment) {
		return fragment.bannerViewsHolder;
	}

	static HomePageBannerViewHolder setBannerViewsHolder(RecommendFragmentNew fragment, HomePageBannerViewHolder value) {
		fragment.bannerViewsHolder = value;
		return value;
	}

	static AutoTextView getDynamicText(RecommendFragmentNew fragment) {
		return fragment.dynamicText;
	}

	static AutoTextView setDynamicText(RecommendFragmentNew fragment, AutoTextView value) {
		fragment.dynamicText = value;
		return value;
	}

	static ArrayList getInfoList(RecommendFragmentNew fragment) {
		return fragment.infoList;
	}

	static ArrayList setInfoList(RecommendFragmentNew fragment, ArrayList value) {
		fragment.infoList = value;
		return value;
	}

	static int getInfoIndex(RecommendFragmentNew fragment) {
		return fragment.infoIndex;
	}

	static int setInfoIndex(RecommendFragmentNew fragment, int value) {
		fragment.infoIndex = value;
		return value;
	}

	/**
	 * Pre-increment, so the returned value is the new one: an index of 4 becomes and returns 5.
	 */
	static int incrementInfoIndex(RecommendFragmentNew fragment) {
		return ++fragment.infoIndex;
	}

	static void refreshGoodsList(RecommendFragmentNew fragment, ArrayList goodsIds) {
		fragment.refreshGoodsList(goodsIds);
	}

	static void onDeleteProductSeccess(RecommendFragmentNew fragment, JSONObject response, int goodId) throws JSONException {
		fragment.onDeleteProductSeccess(response, goodId);
	}

	static GetStoreTask setGetStoreTask(RecommendFragmentNew fragment, GetStoreTask value) {
		fragment.getStoreTask = value;
		return value;
	}

	static void setStore(RecommendFragmentNew fragment, JSONObject data) throws JSONException {
		fragment.setStore(data);
	}

	static HomeDataRequestAsyncTask setHomeDataRequestTask(RecommendFragmentNew fragment, HomeDataRequestAsyncTask value) {
		fragment.mHomeDataRequestAsyncTask = value;
		return value;
	}

	static void convertHomePageData(RecommendFragmentNew fragment, String data) {
		fragment.convertHomePageData(data);
	}

	static void getHomePageData(RecommendFragmentNew fragment) {
		fragment.getHomePageData();
	}

	static JSONArray getLayoutsJSONArray(RecommendFragmentNew fragment) {
		return fragment.mLayoutsJSONArray;
	}

	static PullToRefreshListView getPullView(RecommendFragmentNew fragment) {
		return fragment.ll_pullview;
	}

	/**
	 * Returns the map of layout type names to the view types 0 to 12.
	 */
	static HashMap getViewTypesMap() {
		return viewTypesMap;
	}

	static void addUmengFlag(RecommendFragmentNew fragment, JSONArray array, String flag, int index) {
		fragment.addUmengFlag(array, flag, index);
	}

	static JSONArray getInformationJSONArray(RecommendFragmentNew fragment) {
		return fragment.informationJSONArray;
	}

	static JSONArray setInformationJSONArray(RecommendFragmentNew fragment, JSONArray value) {
		fragment.informationJSONArray = value;
		return value;
	}

	static void addUmengFlag(RecommendFragmentNew fragment, JSONObject object, String flag, int index, int subIndex) {
		fragment.addUmengFlag(object, flag, index, subIndex);
	}

	static JSONObject getDataJSONObject(RecommendFragmentNew fragment) {
		return fragment.mDataJSONObject;
	}

	static JSONArray getCategoryJSONArray(RecommendFragmentNew fragment) {
		return fragment.categoryJSONArray;
	}

	static JSONArray setCategoryJSONArray(RecommendFragmentNew fragment, JSONArray value) {
		fragment.categoryJSONArray = value;
		return value;
	}

	static View.OnClickListener getClickListener(RecommendFragmentNew fragment) {
		return fragment.clickListener;
	}

	static View.OnLongClickListener getOnLongClickListener(RecommendFragmentNew fragment) {
		return fragment.mOnLongClickListener;
	}

	static void onClickItem(RecommendFragmentNew fragment, JSONObject goodsJSONObject) throws Exception {
		fragment.onClickItem(goodsJSONObject);
	}

	static Handler getHandler(RecommendFragmentNew fragment) {
		return fragment.handler;
	}

	static void onPreview(RecommendFragmentNew fragment, JSONObject goodsJSONObject) {
		fragment.onPreview(goodsJSONObject);
	}

	static void shareAppGoods(RecommendFragmentNew fragment, int goodsId) {
		fragment.shareAppGoods(goodsId);
	}

	static void onAddGoods(RecommendFragmentNew fragment, int goodsId) {
		fragment.onAddGoods(goodsId);
	}

	static int getPage(RecommendFragmentNew fragment) {
		return fragment.page;
	}

	static int setPage(RecommendFragmentNew fragment, int value) {
		fragment.page = value;
		return value;
	}

	static int getSortid(RecommendFragmentNew fragment) {
		return fragment.sortid;
	}

	static int setSortid(RecommendFragmentNew fragment, int value) {
		fragment.sortid = value;
		return value;
	}

	/**
	 * The numbers are the cases in MyListAdapter.getView; goods rows use 13, the map's size. For
	 * example "theme4" maps to 6, and getView draws it with addFourDifferentImgsLayout. Names and
	 * switch cases must change together.
	 */
	static void initViewTypesMap() {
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
	 * Android recreates fragments through a public no-argument constructor, so any setup is done
	 * in onCreateView.
	 */
	public RecommendFragmentNew() {
	}
	
	/**
	 * Removes queued animation messages so the timers stop while the fragment is not visible.
	 */
	@Override
	public void onStop() {
		super.onStop();
		pauseAnimation();
	}

	/**
	 * The handler and listeners are created before initView and the tasks because those receive
	 * them. recommendJsonArray is set before any adapter can call getCount.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mContext = getActivity();
		handler = new RecommendFragmentNewHandler(this);
		clickListener = new RecommendFragmentNewGoodsClickListener(this);
		mOnLongClickListener = new RecommendFragmentNewGoodsLongClickListener(this);
		// Defaults: first page, sorted by time, descending.
		page = 1;
		sortid = 1;
		sequence = "DESC";
		recommendJsonArray = new JSONArray();
		// attachToRoot is false because the fragment manager adds the returned view itself.
		View rootView = inflater.inflate(R.layout.fragment_recommend, container, false);
		initView(rootView);
		initStoreId();
		getHomePageData();
		return rootView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 预览页或专题页里加入 / 删除了商品：重新取第一页
		if ((requestCode == REQUEST_CODE_ADD_GOODS || requestCode == REQUEST_CODE_SEE_SUBJECT_DETAIL)
				&& resultCode == Activity.RESULT_OK) {
			// Reloads page 1 with the current sort and order rather than the defaults.
			getIndexGoodsList(false, 1, sortid, sequence);
		}
	}

	/**
	 * 初始化视图
	 * 
	 * @param rootView
	 */
	private void initView(View rootView) {
		ll_pullview = (PullToRefreshListView) rootView.findViewById(R.id.ll_pullview);
		noDataLayout = rootView.findViewById(R.id.no_data_layout);
		noDataLayout.setOnClickListener(new RecommendFragmentNewNoDataClickListener(this));
		// 上拉加载下一页
		ll_pullview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		ll_pullview.setOnRefreshListener(new RecommendFragmentNewRefreshListener(this));
		// The scroll listener is attached only when the host activity is a FloatOverlayerActivity,
		// which the constructor needs.
		if (mContext instanceof FloatOverlayerActivity) {
			ll_pullview.getRefreshableView().setOnScrollListener(
					new FloatOverlayerScrollListener((FloatOverlayerActivity) mContext));
		}
	}
	
	public void onUpScrollViewClick() {  // 负责向上滚动
		doUpScrollViewAction();
	}

	public void doUpScrollViewAction() {
		// Selecting position 0 jumps to the first row, the banner when the layout lists it first.
		ll_pullview.getRefreshableView().setSelection(0);
	}

	private void initStoreId() {
		getStoreTask();
	}

	/**
	 * 获取店铺信息
	 */
	private void getStoreTask() {
		// At most one store lookup runs while the field holds a task.
		if (getStoreTask == null) {
			getStoreTask = new GetStoreTask(handler, mContext);
			getStoreTask.execute(new String[0]);
		}
	}
	
	/**
	 * Response code 202 sends the user to RegActivity with TAG 1 and finishes the host activity.
	 * Otherwise it reads the first entry of data.store, and a missing key or an empty array throws
	 * JSONException to the caller.
	 */
	private void setStore(JSONObject data) throws JSONException {
		// 202：还没有店铺，去注册店铺
		if (data.has("code") && data.getInt("code") == 202) {
			Intent intent = new Intent(mContext, RegActivity.class);
			intent.putExtra("TAG", 1);
			startActivity(intent);
			mContext.finish();
			return;
		}
		JSONObject store = data.getJSONObject("data").getJSONArray("store").getJSONObject(0);
		storeId = store.getString("id");
		storeName = store.optString("storeName");
	}

	/**
	 * Cancelling the old task stops an earlier response from overwriting a newer one. The page
	 * number is sent only when more is true, otherwise "1". For example more=true, page 2, sortid
	 * 4, "ASC" sends {"2","4","ASC"}.
	 */
	private void getIndexGoodsList(boolean more, int page, int sortid,
			String sequence) {
		if (mGetIndexGoodsListAsyncTask != null) {
			mGetIndexGoodsListAsyncTask.cancel(true);
		}
		this.page = page;
		mGetIndexGoodsListAsyncTask = new GetIndexGoodsListAsyncTask(mContext, handler);
		mGetIndexGoodsListAsyncTask.execute(new String[]{String.valueOf(more ? page : 1), String.valueOf(sortid), sequence});
	}

	/**
	 * Replaces the whole goods list and resets page to 1; the null check covers a response that
	 * arrives before addListview has made the adapter.
	 */
	private void getTodayRecommedSuccess(JSONObject response) throws JSONException {
		// Hides the pull indicator whether or not the data changed.
		ll_pullview.onRefreshComplete();
		recommendJsonArray = response.getJSONObject("data").getJSONArray("product");
		page = 1;
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	private void getTodayRecommedFailed() throws JSONException {
		ll_pullview.onRefreshComplete();
		Toast.makeText(mContext, getString(R.string.common_network_timeout), Toast.LENGTH_SHORT).show();
	}

	/**
	 * Appends the next page's goods after the existing rows instead of replacing them.
	 */
	private void handleRefreshStoreProdListRet(JSONArray mDataArray)
			throws JSONException {
		ll_pullview.onRefreshComplete();
		for (int i = 0; i < mDataArray.length(); i++) {
			recommendJsonArray.put(mDataArray.getJSONObject(i));
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * 把已加入店铺的商品标为已加入
	 * @param goodsIds
	 */
	private void refreshGoodsList(ArrayList<Integer> goodsIds) {
		try {
			for (int i = 0; i < recommendJsonArray.length(); i++) {
				JSONObject goods = recommendJsonArray.getJSONObject(i);
				if (goodsIds.contains(goods.getInt("id"))) {
					goods.put("flage", TAG_RECOMMEND_EXIST);
					goods.put("storeid", storeId);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Clears the in-store flag on every row with a matching id, not only the first.
	 */
	private void refreshGoodsListAfterDeleted(int goodsId) {
		try {
			for (int i = 0; i < recommendJsonArray.length(); i++) {
				JSONObject goods = recommendJsonArray.getJSONObject(i);
				if (goods.getInt("id") == goodsId) {
					goods.put("flage", "0");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * run is native and is registered in the static block; the one-argument constructor ignores
	 * its argument and delegates to the private one.
	 */
	private class MyRunnable implements Runnable {

		static {
			fixHelper.fixfunc(new int[]{1698, 1699, 1700});
		}

		private MyRunnable() {
		}

		MyRunnable(RecommendFragmentNewGoodsLongClickListener unused) {
			this();
		}

		@Override
		public native void run();

	}

	/**
	 * 获取首页的资源
	 */
	private void getHomePageData() {
		// Also called from the no-data hint's click listener; the task gets this fragment so its
		// result can come back through convertHomePageData.
		if (mHomeDataRequestAsyncTask == null) {
			mHomeDataRequestAsyncTask = new RecommendFragmentNewHomeDataTask(this, mContext);
			mHomeDataRequestAsyncTask.execute();
		}
	}

	/**
	 * Each layout entry gives a type name and a data key; banner, information and category data
	 * are cached from the field the key names. For instance, an entry whose type is
	 * VIEW_TYPE_1_BANNER and whose key is "acts" stores data.acts in actJsonArray. Any
	 * JSONException shows the no-data hint and a toast, and no goods request is made.
	 */
	private void convertHomePageData(String data) {
		try {
			mDataJSONObject = new JSONObject(data).getJSONObject("data");
			mLayoutsJSONArray = mDataJSONObject.getJSONArray("layout");
			for (int i = 0; i < mLayoutsJSONArray.length(); i++) {
				JSONObject layout = mLayoutsJSONArray.getJSONObject(i);
				String name = layout.getString(KEY_VIEW_TYPE);
				String key = layout.optString(KEY_DATA);
				if (VIEW_TYPE_1_BANNER.equals(name)) {
					actJsonArray = mDataJSONObject.getJSONArray(key);
				} else if (VIEW_TYPE_2_INFORMATION.equals(name)) {
					informationJSONArray = mDataJSONObject.getJSONArray(key);
					// Rebuilt on every parse from each information item's "content" string.
					infoList = new ArrayList<String>();
					for (int j = 0; j < informationJSONArray.length(); j++) {
						infoList.add(informationJSONArray.getJSONObject(j).getString("content"));
					}
				} else if (VIEW_TYPE_5_CATEGORY.equals(name)) {
					categoryJSONArray = mDataJSONObject.getJSONArray(key);
				}
			}
			noDataLayout.setVisibility(View.GONE);
			// The adapter must exist before the goods request, because the success path notifies
			// it.
			addListview();
			// 广告弹窗
			JSONObject ad = mDataJSONObject.optJSONObject(NOTICE_ADS);
			// The advert dialog opens only when a NOTICE_ADS object is present and the host is
			// MainActivity.
			if (ad != null && mContext instanceof MainActivity) {
				((MainActivity) mContext).showAdvertiseDialog(ad.getString("img"), ad.getString("url"));
			}
			getIndexGoodsList(false, 1, sortid, sequence);
		} catch (JSONException e) {
			e.printStackTrace();
			noDataLayout.setVisibility(View.VISIBLE);
			Toast.makeText(mContext, getString(R.string.homepage_request_failed), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The first call creates and attaches the adapter and later calls only notify it; either way
	 * the banner and ticker timers restart.
	 */
	public void addListview()throws JSONException {
		if (adapter == null) {
			adapter = new MyListAdapter();
			ll_pullview.getRefreshableView().setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		startAnimation();
	}

	/**
	 * 打开首页上的一项：专题、分类或网页
	 */
	private void openItem(JSONObject item) throws JSONException {
		if (item.has("subject_id")) {
			Intent intent = new Intent(mContext, ShowSubjectGoodsActivity.class);
			intent.putExtra("subject_id", item.getString("subject_id"));
			intent.putExtra("subject_name", item.optString("subject_name"));
			startActivityForResult(intent, REQUEST_CODE_SEE_SUBJECT_DETAIL);
		} else if (item.has("categoryId")) {
			Intent intent = new Intent(mContext, ShowCategoryGoodsActivity.class);
			intent.putExtra(ShowCategoryGoodsActivity.INTENT_KEY_CATEGORY_ID, item.getString("categoryId"));
			intent.putExtra(ShowCategoryGoodsActivity.INTENT_KEY_CATEGORY_NAME, item.optString("categoryName"));
			startActivity(intent);
		} else if (item.has("url")) {
			Intent intent = new Intent(mContext, ActiveDetailActivity.class);
			intent.putExtra(ActiveDetailActivity.KEY_URL, item.getString("url"));
			startActivity(intent);
		}
	}

	private static void showImage(String url, ImageView imageView) {
		ImageLoader.getInstance().displayImage(url, imageView);
	}

	/**
	 * Positions below layoutCount are layout rows, and the rest are goods at position minus
	 * layoutCount. With 5 layouts and 20 goods the count is 25, and position 7 is goods 2. It is
	 * also the click listener for the sort bar, the subject "more" link and the image tiles.
	 */
	class MyListAdapter extends BaseAdapter implements View.OnClickListener {

		private int screenWidth;
		private LayoutInflater layoutInflater;

		static {
			fixHelper.fixfunc(new int[]{2043, 2044, 2045, 2046, 2047, 2048, 2049, 2050, 2051, 2052, 2053, 2054, 2055,
					2056, 2057, 2058, 2059, 2060, 2061, 2062, 2063, 2064});
		}

		public MyListAdapter() {
			int h = getResources().getDisplayMetrics().heightPixels;
			int w = getResources().getDisplayMetrics().widthPixels;
			// Takes the smaller display dimension, so screenWidth is the portrait width in either
			// orientation; it is passed to CategoryPageAdapter.
			screenWidth = w < h ? w : h;
			layoutInflater = LayoutInflater.from(getActivity());
		}

		/**
		 * Lets the pager and touch listener classes reach the outer fragment.
		 */
		RecommendFragmentNew fragment() {
			return RecommendFragmentNew.this;
		}

		private int layoutCount() {
			// Zero before the home data is parsed, so then every row is a goods row.
			return mLayoutsJSONArray == null ? 0 : mLayoutsJSONArray.length();
		}

		@Override
		public int getCount() {
			return layoutCount() + recommendJsonArray.length();
		}

		@Override
		public Object getItem(int position) {
			try {
				if (position < layoutCount()) {
					return mLayoutsJSONArray.getJSONObject(position);
				}
				return recommendJsonArray.getJSONObject(position - layoutCount());
			} catch (JSONException e) {
				return null;
			}
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/** 布局项对应的数据（Datakey 所指） */
		private Object layoutData(int position) throws JSONException {
			return mDataJSONObject.opt(mLayoutsJSONArray.getJSONObject(position).optString(KEY_DATA));
		}

		/** 按列表项的布局参数（布局里的高度）生成一行 */
		private View inflate(int resId) {
			// Passing the list as parent without attaching lets the row keep the layout parameters
			// set in its XML.
			return layoutInflater.inflate(resId, ll_pullview.getRefreshableView(), false);
		}

		private View inflate(View layout, int resId) {
			// Reuses the recycled row when the list supplies one.
			return layout != null ? layout : inflate(resId);
		}

		/** 把一组图片绑定到 ImageView 上，点击打开对应的项 */
		private void bindImages(JSONArray items, ImageView... imageViews) throws JSONException {
			for (int i = 0; i < imageViews.length; i++) {
				if (items != null && i < items.length()) {
					JSONObject item = items.getJSONObject(i);
					imageViews[i].setVisibility(View.VISIBLE);
					imageViews[i].setTag(item);
					imageViews[i].setOnClickListener(this);
					showImage(item.optString("img"), imageViews[i]);
				} else {
					imageViews[i].setVisibility(View.INVISIBLE);
				}
			}
		}

		private ImageView img(View layout, int id) {
			return (ImageView) layout.findViewById(id);
		}

		/**
		 * The holder and listeners are made only for a new row. Every bind sets a fresh
		 * BannerAdapter, rebuilds the dots and publishes the holder through bannerViewsHolder.
		 */
		private View addBannerLayout(int position, View layout) {
			if (layout == null) {
				layout = inflate(R.layout.homepage_listview_viewtype_1_banner);
				HomePageBannerViewHolder theHolder = new HomePageBannerViewHolder();
				theHolder.mViewPager = (android.support.v4.view.ViewPager) layout.findViewById(R.id.homepage_list_item_banner_viewpager);
				theHolder.mRadioGroup = (android.widget.RadioGroup) layout.findViewById(R.id.homepage_list_item_banner_radiogroup);
				theHolder.mViewPager.setOnPageChangeListener(new RecommendFragmentNewBannerPageListener(this, theHolder));
				theHolder.mViewPager.setOnTouchListener(new RecommendFragmentNewBannerTouchListener(this));
				layout.setTag(theHolder);
			}
			bannerViewsHolder = (HomePageBannerViewHolder) layout.getTag();
			bannerViewsHolder.mViewPager.setAdapter(new BannerAdapter(mContext, actJsonArray));
			addIndicators(bannerViewsHolder.mRadioGroup, actJsonArray.length());
			return layout;
		}

		/** 页面指示圆点 */
		private void addIndicators(android.widget.RadioGroup group, int count) {
			group.removeAllViews();
			for (int i = 0; i < count; i++) {
				RadioButton button = (RadioButton) layoutInflater.inflate(R.layout.banner_indicator_radio_button, group, false);
				button.setId(i);
				group.addView(button);
			}
			if (count > 0) {
				group.check(0);
			}
		}

		private View addCategoryView(int position, View layout) {
			if (layout == null) {
				layout = inflate(R.layout.homepage_listview_viewtype_5_category_4img_viewpager);
				HomePageCatogoryViewHolder theHolder = new HomePageCatogoryViewHolder();
				theHolder.mViewPager = (android.support.v4.view.ViewPager) layout.findViewById(R.id.homepage_list_item_category_viewpager);
				theHolder.mRadioGroup = (android.widget.RadioGroup) layout.findViewById(R.id.homepage_list_item_category_radiogroup);
				theHolder.mViewPager.setOnPageChangeListener(new RecommendFragmentNewCategoryPageListener(this, theHolder));
				layout.setTag(theHolder);
			}
			HomePageCatogoryViewHolder holder = (HomePageCatogoryViewHolder) layout.getTag();
			CategoryPageAdapter categoryAdapter = new CategoryPageAdapter(mContext, categoryJSONArray, screenWidth);
			holder.mViewPager.setAdapter(categoryAdapter);
			// The dot count comes from the pager adapter's page count, not from the number of
			// categories.
			addIndicators(holder.mRadioGroup, categoryAdapter.getCount());
			return layout;
		}

		private View addSortViews(int position, View layout) {
			if (layout == null) {
				layout = inflate(R.layout.homepage_listview_viewtype_6_sortviews);
				HomePageSortViewsViewHolder holder = new HomePageSortViewsViewHolder();
				holder.by_time_layout = layout.findViewById(R.id.homepage_by_time);
				holder.by_rebates_layout = layout.findViewById(R.id.homepage_by_rebates);
				holder.by_sales_num_layout = layout.findViewById(R.id.homepage_by_sales_num);
				holder.by_price_layout = layout.findViewById(R.id.homepage_by_price);
				holder.by_time_text = (TextView) layout.findViewById(R.id.homepage_by_time_text);
				holder.by_rebates_text = (TextView) layout.findViewById(R.id.homepage_by_rebates_text);
				holder.by_sales_num_text = (TextView) layout.findViewById(R.id.homepage_by_sales_num_text);
				holder.by_price_text = (TextView) layout.findViewById(R.id.homepage_by_price_text);
				holder.price_asc = img(layout, R.id.homepage_price_asc);
				holder.price_desc = img(layout, R.id.homepage_price_desc);
				holder.by_time_layout.setOnClickListener(this);
				holder.by_rebates_layout.setOnClickListener(this);
				holder.by_sales_num_layout.setOnClickListener(this);
				holder.by_price_layout.setOnClickListener(this);
				layout.setTag(holder);
			}
			((HomePageSortViewsViewHolder) layout.getTag()).setUItoState(getResources(), sortid - 1, sequence);
			return layout;
		}

		private View addSubjectView(int position, View layout) {
			// Binds up to five subject images; missing items are hidden by bindImages.
			layout = inflate(layout, R.layout.homepage_listview_viewtype_4_goods_subject);
			try {
				bindImages((JSONArray) layoutData(position), img(layout, R.id.homepage_list_item_imgview1),
						img(layout, R.id.homepage_list_item_imgview2), img(layout, R.id.homepage_list_item_imgview3),
						img(layout, R.id.homepage_list_item_imgview4), img(layout, R.id.homepage_list_item_imgview5));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return layout;
		}

		private View addGoodsView(int position, View layout) {
			if (layout == null) {
				layout = inflate(R.layout.listview_item_single_goods);
				HomePageGoodsViewHolder holder = new HomePageGoodsViewHolder();
				holder.ll_goods_main = (android.widget.LinearLayout) layout;
				holder.iv_image = img(layout, R.id.iv_image);
				holder.tv_goods_name = (TextView) layout.findViewById(R.id.tv_goods_name);
				holder.tv_price = (TextView) layout.findViewById(R.id.tv_price);
				holder.tv_market_price = (TextView) layout.findViewById(R.id.tv_market_price);
				holder.tv_market_price.getPaint().setFlags(android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
				holder.recommend_text = (TextView) layout.findViewById(R.id.recommend_text);
				holder.recommend_layout = layout.findViewById(R.id.recommend_layout);
				holder.addProductView = layout.findViewById(R.id.purchase);
				holder.deleteView = layout.findViewById(R.id.delete_product);
				holder.shareView = layout.findViewById(R.id.share_product);
				// The row and its three buttons share one listener, which tells them apart by the
				// goods stored under R.id.ll_goods_main.
				holder.ll_goods_main.setOnClickListener(clickListener);
				holder.ll_goods_main.setOnLongClickListener(mOnLongClickListener);
				holder.addProductView.setOnClickListener(clickListener);
				holder.deleteView.setOnClickListener(clickListener);
				holder.shareView.setOnClickListener(clickListener);
				layout.setTag(holder);
			}
			HomePageGoodsViewHolder holder = (HomePageGoodsViewHolder) layout.getTag();
			try {
				// Goods rows index recommendJsonArray by position minus layoutCount.
				JSONObject goods = recommendJsonArray.getJSONObject(position - layoutCount());
				holder.tv_goods_name.setText(goods.getString("productName"));
				holder.tv_price.setText(getString(R.string.common_money_unit) + goods.getString("productPrice"));
				holder.tv_market_price.setText(getString(R.string.common_money_unit) + goods.optString("marketprice"));
				holder.recommend_text.setText(goods.optString("productDescription"));
				// An empty description hides the recommendation area.
				holder.recommend_layout.setVisibility(goods.optString("productDescription").length() > 0 ? View.VISIBLE : View.GONE);
				// A goods in the store shows the delete button, otherwise the add button.
				boolean inShop = TAG_RECOMMEND_EXIST.equals(goods.optString("flage"));
				holder.addProductView.setVisibility(inShop ? View.GONE : View.VISIBLE);
				holder.deleteView.setVisibility(inShop ? View.VISIBLE : View.GONE);
				// 商品放在以 ll_goods_main 为键的标签里（行本身的标签是 holder）
				holder.ll_goods_main.setTag(R.id.ll_goods_main, goods);
				holder.addProductView.setTag(R.id.ll_goods_main, goods);
				holder.deleteView.setTag(R.id.ll_goods_main, goods);
				holder.shareView.setTag(R.id.ll_goods_main, goods);
				showImage(goods.optString("productImage"), holder.iv_image);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return layout;
		}

		/**
		 * The "more" link's tag is the subject object, so onClick passes it to openItem, which
		 * opens the subject by its subject_id.
		 */
		private View addSubjectGoodsTitleLayout(int position, View layout) {
			if (layout == null) {
				layout = inflate(R.layout.homepage_listview_viewtype_3_goods_subject_title);
				HomePageSubjectGoodsTitleViewHolder holder = new HomePageSubjectGoodsTitleViewHolder();
				holder.subject_name = (TextView) layout.findViewById(R.id.homepage_subject_name);
				holder.more = (TextView) layout.findViewById(R.id.homepage_more);
				holder.more.setOnClickListener(this);
				layout.setTag(holder);
			}
			HomePageSubjectGoodsTitleViewHolder holder = (HomePageSubjectGoodsTitleViewHolder) layout.getTag();
			try {
				JSONObject subject = (JSONObject) layoutData(position);
				holder.subject_name.setText(subject.getString("subject_name"));
				holder.more.setTag(subject);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return layout;
		}

		private View addInformationLayout(int position, View layout) {
			layout = inflate(layout, R.layout.homepage_listview_viewtype_2_information);
			dynamicText = (AutoTextView) layout.findViewById(R.id.homepage_dynamic_text);
			if (infoList != null && infoList.size() > 0) {
				dynamicText.setText(infoList.get(infoIndex % infoList.size()));
			}
			return layout;
		}

		/**
		 * count may be at most 4, because only four view ids are listed.
		 */
		private View addImagesLayout(int position, View layout, int resId, int count) {
			layout = inflate(layout, resId);
			int[] ids = {R.id.homepage_list_item_imgview1, R.id.homepage_list_item_imgview2,
					R.id.homepage_list_item_imgview3, R.id.homepage_list_item_imgview4};
			ImageView[] views = new ImageView[count];
			for (int i = 0; i < count; i++) {
				views[i] = img(layout, ids[i]);
			}
			try {
				bindImages((JSONArray) layoutData(position), views);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return layout;
		}

		private View addOneImg4_1Layout(int position, View layout) {
			return addImagesLayout(position, layout, R.layout.homepage_listview_viewtype_one_img_4_1, 1);
		}

		private View addOneImg3_1Layout(int position, View layout) {
			return addImagesLayout(position, layout, R.layout.homepage_listview_viewtype_one_img_3_1, 1);
		}

		private View addOneImg2_1Layout(int position, View layout) {
			return addImagesLayout(position, layout, R.layout.homepage_listview_viewtype_one_img_2_1, 1);
		}

		private View addFourDifferentImgsLayout(int position, View layout) {
			return addImagesLayout(position, layout, R.layout.homepage_listview_viewtype_four_different_imgs, 4);
		}

		private View addThreeImgsLayout(int position, View layout) {
			return addImagesLayout(position, layout, R.layout.homepage_listview_viewtype_three_imgs, 3);
		}

		private View addFourSameImgsLayout(int position, View layout) {
			return addImagesLayout(position, layout, R.layout.homepage_listview_viewtype_four_same_imgs, 4);
		}

		private View addTwoImgsLayout(int position, View layout) {
			return addImagesLayout(position, layout, R.layout.homepage_listview_viewtype_two_imgs, 2);
		}

		@Override
		public View getView(int position, View layout, ViewGroup parent) {
			// Cases 0 to 12 follow initViewTypesMap; the default handles type 13, which goods rows
			// and unknown layout names both get.
			switch (getItemViewType(position)) {
			case 0:
				return addBannerLayout(position, layout);
			case 1:
				return addInformationLayout(position, layout);
			case 2:
				return addSubjectGoodsTitleLayout(position, layout);
			case 3:
				return addSubjectView(position, layout);
			case 4:
				return addCategoryView(position, layout);
			case 5:
				return addSortViews(position, layout);
			case 6:
				return addFourDifferentImgsLayout(position, layout);
			case 7:
				return addFourSameImgsLayout(position, layout);
			case 8:
				return addOneImg3_1Layout(position, layout);
			case 9:
				return addOneImg4_1Layout(position, layout);
			case 10:
				return addThreeImgsLayout(position, layout);
			case 11:
				return addTwoImgsLayout(position, layout);
			case 12:
				return addOneImg2_1Layout(position, layout);
			default:
				return addGoodsView(position, layout);
			}
		}

		/** 13 种布局加上商品行 */
		@Override
		public int getViewTypeCount() {
			// Thirteen layout types plus one goods type gives 14, and every value from
			// getItemViewType lies from 0 to 13.
			return viewTypesMap.size() + 1;
		}

		@Override
		public int getItemViewType(int position) {
			if (position < layoutCount()) {
				Integer type = viewTypesMap.get(mLayoutsJSONArray.optJSONObject(position).optString(KEY_VIEW_TYPE));
				if (type != null) {
					return type;
				}
			}
			return viewTypesMap.size();
		}

		/**
		 * 排序栏、专题标题的更多、专题和主题图片
		 */
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.homepage_by_time || id == R.id.homepage_by_rebates || id == R.id.homepage_by_sales_num
					|| id == R.id.homepage_by_price) {
				int newSortid = id == R.id.homepage_by_time ? 1 : id == R.id.homepage_by_rebates ? 2
						: id == R.id.homepage_by_sales_num ? 3 : 4;
				// 价格可以升降序切换，其余按降序
				if (newSortid == 4 && sortid == 4) {
					sequence = "ASC".equals(sequence) ? "DESC" : "ASC";
				} else {
					sequence = "DESC";
				}
				sortid = newSortid;
				notifyDataSetChanged();
				getIndexGoodsList(false, 1, sortid, sequence);
				return;
			}
			try {
				if (v.getTag() instanceof JSONObject) {
					openItem((JSONObject) v.getTag());
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Removes any queued ANIMATION and REFRESH_INFO messages; it has no effect when none are
	 * queued.
	 */
	public void pauseAnimation() {
		handler.removeMessages(ANIMATION);
		handler.removeMessages(REFRESH_INFO);
	}

	public native void resumeView();

	/**
	 * 轮播图每 5 秒翻页，信息栏每 3 秒换一条
	 */
	public void startAnimation() {
		pauseAnimation();
		if (actJsonArray != null && actJsonArray.length() > 1) {
			handler.sendEmptyMessageDelayed(ANIMATION, ANIMATION_MAGIN_TIME);
		}
		if (infoList != null && infoList.size() > 1) {
			handler.sendEmptyMessageDelayed(REFRESH_INFO, REFRESH_INFO_MAGIN_TIME);
		}
	}

	/**
	 * Native overloads, reached through the static addUmengFlag accessors.
	 */
	private native void addUmengFlag(JSONArray array, String flag, int index);

	private native void addUmengFlag(JSONObject object, String flag, int index, int subIndex);

	private void onAddGoods(int goodsId) {
		// The add request runs on its own thread and reports through handler.
		new AddProductsThread(handler, String.valueOf(goodsId), mContext).start();
	}

	/** 把首页列表中的这件商品分享出去 */
	private void shareAppGoods(int goodsId) {
		try {
			for (int i = 0; i < recommendJsonArray.length(); i++) {
				if (recommendJsonArray.getJSONObject(i).getInt("id") == goodsId) {
					OnekeyShare.shareGoods(mContext, recommendJsonArray.getJSONObject(i));
					return;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 用网页预览商品；没加入店铺的商品可在预览页加入（回到 onActivityResult）
	 */
	private void onPreview(JSONObject goodsJSONObject) {
		try {
			Intent intent = new Intent(mContext, Webview2Activity.class);
			intent.putExtra(Webview2Activity.PAGE_URL, goodsJSONObject.getString("url"));
			intent.putExtra(Webview2Activity.PAGE_TITLE, goodsJSONObject.getString("productName"));
			startActivityForResult(intent, REQUEST_CODE_ADD_GOODS);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void onClickItem(JSONObject goodsJSONObject)
			throws Exception {
		onPreview(goodsJSONObject);
	}

	/**
	 * 从我的店铺删除商品
	 */
	public void onDelete(int goodsId) {
		// The id is recorded before the delete request starts.
		deleteGoodsId = goodsId;
		new DeleteProductAsyncTask(mContext, handler).execute(new String[]{String.valueOf(goodsId)});
	}

	/**
	 * The server message is always shown, but the in-store flag is cleared only when the code is
	 * 200.
	 */
	private void onDeleteProductSeccess(JSONObject response, int goodId)
			throws JSONException {
		Toast.makeText(mContext, response.getString("message"), Toast.LENGTH_SHORT).show();
		if (response.getInt("code") == 200) {
			refreshGoodsListAfterDeleted(goodId);
		}
	}
}
