/*
 * Shows today's recommended products in a pull-to-refresh list whose first row is a banner
 * carousel and whose second row is a search bar. onCreateView builds the list, requests page 1
 * through GetTodayRecommedTask and resolves the user's store id from the "myshop" preference, or
 * through GetStoreTask if none is cached. Background tasks and threads report back through the
 * single handler, keyed by msg.what: 103/104 for the first page, 105/106 for later pages, 15 for
 * store data and 34 for an added product, plus carousel ticks and integral results. Product rows
 * read visibleJsonArray, and pop_index, taken from a clicked row's tag, picks which product
 * preview, share and add act on. Loaded products are also cached in the "today_recomend"
 * preference, so a failed load can still show the last list.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.onekeyshare.MySharePlatformView;
import com.sylaza.weipinhui.onekeyshare.OnekeyShare;
import com.sylaza.weipinhui.task.GetStoreTask;
import com.sylaza.weipinhui.task.GetTodayRecommedTask;
import com.sylaza.weipinhui.task.getGetIntegralListAsyncTask;
import com.sylaza.weipinhui.thread.AddProductsThread;
import com.sylaza.weipinhui.util.Contents;
import com.sylaza.weipinhui.util.HttpUtil;
import com.sylaza.weipinhui.util.Log;
import com.sylaza.weipinhui.util.MyViewPager;
import com.sylaza.weipinhui.util.ProgressDialogOperate;
import com.sylaza.weipinhui.util.SharedPreferencesHelper;
import com.sylaza.weipinhui.util.UniversalImageLoaderContext;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 今日推荐
 */
public class RecommendFragment extends Fragment {

	private static final String TAG = "RecommendFragment";

	/**
	 * Static, so it is shared by every instance; set through deleteGoodSuccess and read and
	 * cleared in resumeView to force a reload from page 1.
	 */
	private static boolean mDeleteGoodSuccess = false;//点击自己删除商品
	private Context mContext = null;


	/**
	 * Page number sent to GetTodayRecommedTask. A pull raises it by one; an empty page, a failed
	 * page or an unreadable page lowers it again, so the next pull asks for the same page. A
	 * successful first-page load resets it to 1.
	 */
	private int page = 1;

	/**
	 * Accumulates every loaded product; later pages are appended here and duplicates are skipped
	 * by handleRefreshStoreProdListRet.
	 */
	private JSONArray allJsonArray = new JSONArray();//所有商品
	/**
	 * What the adapter draws and what pop_index indexes; after a page append or refreshGoodsList
	 * it is the same array object as allJsonArray.
	 */
	private JSONArray visibleJsonArray = new JSONArray(); //显示的商品
	
	private PopupWindow pop = null;
	/**
	 * Index into visibleJsonArray of the product last acted on, parsed from the clicked view's tag
	 * (row position minus the two header rows).
	 */
	private int pop_index = 0;

	//title搜索
	private String keyword = null;	

	/**
	 * Request code for the WebActivity opened by onPreview for a product not yet in the store;
	 * matched in onActivityResult.
	 */
	private static final  int RESULT_ADD_GOODS = 1;

	private PullToRefreshListView ll_pullview = null;

	private RecommendView recommendView = null;	
	private SearchView searchView = null;
	private MyListAdapter adapter = null;

	/**
	 * Non-null while a page request is in flight; every result case in handler clears it, and
	 * getTodayRecommedTask cancels it before starting a new one.
	 */
	private GetTodayRecommedTask getTodayRecommedTask = null; 


	/**
	 * Banner activities from the first-page response; stays empty when the response has no
	 * "activities" key.
	 */
	private JSONArray actJsonArray = new JSONArray();	
	/**
	 * Number of carousel pages, equal to actJsonArray's length after initViewPage; the carousel
	 * adapter exposes one extra position beyond it.
	 */
	private int mpage = 0;
	/**
	 * Page selected when the carousel is built; it is not reassigned in this class, so it stays 0.
	 */
	private int defpagenum = 0;
	/**
	 * Carousel page the next ANIMATION tick advances from; kept in step with manual swipes by
	 * GuidePageChangeListener.
	 */
	private int curPageIndex = 0;
	/**
	 * Id of the product being added by AddProductsThread, read back when message 34 arrives so the
	 * right row can be marked.
	 */
	private String addProID = null;

	private ArrayList<View> pageViews;   

	//轮播
	private  static final int ANIMATION = 1000;	
	/**
	 * Delay between carousel ticks in milliseconds, i.e. five seconds per banner.
	 */
	private  static final int ANIMATION_MAGIN_TIME = 5000;
	/**
	 * Gates the ANIMATION tick: when false the handler stops rescheduling, so the carousel stops
	 * after the pending tick.
	 */
	private boolean startAnimation = false;
	
	/**
	 * Value of a product's "flage" meaning it is already in the user's store; such rows show the
	 * share button instead of add, and preview opens without expecting a result.
	 */
	private String TAG_RECOMMEND_EXIST = "1";
	private String SearchText=null;

	private SharedPreferencesHelper sharedPreferencesHelper;
	GetStoreTask getStoreTask = null;
	/**
	 * Id of the first entry in the cached store list; onAdd does nothing while it is null.
	 */
	private String storeId;
	
	//加载图片的变量
	private ImageView imageView; 
	private ImageView[] imageViews;
	ImageLoader imageLoader;
	DisplayImageOptions options;
	private GuidePageChangeListener guidePageChangeListener;
	//获取积分
	private getGetIntegralListAsyncTask integraltask = null;
	
	/**
	 * Message codes for the integral request; success passes its text to the two-argument
	 * shareAppGoods.
	 */
	private static final int GET_INTEGRAL_SUCCESS = 60;
	private static final int GET_INTEGRAL_FAILED = 61;
	
	//设置点击事件
	private OnClickListener popListener = new OnClickListener()
       {

		@Override
		public void onClick(View v) {

			if(pop!=null)
			{
				pop.dismiss();
				pop = null;
			}

			switch(v.getId())
			{
		    case R.id.menu1:		    
		    	onPreview();
		    	break;
		    case R.id.menu2:	
		    	onAddGoods();
		    	break;
		   	default:
		   		break;   	
		    	}
			}
		};
	
	
	// 当前View滚动状态
	int viewStatus = OnScrollListener.SCROLL_STATE_IDLE;
	
	/**
	 * Records the list's latest scroll state into viewStatus.
	 */
	OnScrollListener scrollListener = new OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			
			viewStatus = scrollState;
			
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			
			PauseOnScrollListener pause = new PauseOnScrollListener(
					imageLoader, true, true);
			
		}
	};

/**
 * 推荐商品中的点击事件
 */
	private OnClickListener clickListener = new OnClickListener(){
		@Override
		public void onClick(View v) {
			Log.i(TAG,"v.getId()="+v.getId());
			switch (v.getId()){
			case R.id.ll_goods_info:
				pop_index=Integer.parseInt(v.getTag().toString());
				onPreview();
				break;
			case R.id.img_recommend_share:				
				pop_index=Integer.parseInt(v.getTag().toString());
				shareAppGoods();
				break;
			case R.id.img_recommend_add:
				pop_index=Integer.parseInt(v.getTag().toString());
				onAddGoods();
				break;
			case R.id.iv_recommed_search_clear:
				// The clear button only empties the search field; no request is made.
				String strclear = "";
				searchView.et_recommend_search.setText(strclear);
				break;
			case R.id.ll_goods_main:
				pop_index=Integer.parseInt(v.getTag().toString());
				onPreview();
				break;
			// The go button does the same as pressing Enter in the field: it opens
			// AddGoodsActivity with the search text.
			case R.id.iv_recommed_search_go:				
				onAdd();
				break;
			default:
				break;			
			}			
		}
	};

	/**
	 * Runs on the main thread. Each message first dismisses the progress dialog, so any task or
	 * thread that shows one must end by sending a message. If msg.obj is present it is parsed as a
	 * JSON object before the switch, so non-object text throws JSONException, which is caught
	 * below and skips the case entirely.
	 */
	Handler handler = new Handler()
	{
		@SuppressLint("NewApi")
		public void handleMessage(Message msg)
		{
			ProgressDialogOperate.dismissProgressDialog();		
			try {

				JSONObject jsonObject = null;
				if (msg.obj != null) 
				{
					jsonObject = new JSONObject(msg.obj.toString());
				}


				switch (msg.what) 
				{

				// Code 0 is the network-timeout signal from the tasks.
				case 0: 							
					Toast.makeText(mContext, getString(R.string.common_network_timeout), Toast.LENGTH_LONG).show();
					break;	

				// GetStoreTask result; clearing the reference lets getStoreTask start another
				// request later.
				case 15:
					getStoreTask = null;
					setStore(jsonObject);

					break;	

				// AddProductsThread succeeded: shows the server message, marks addProID as
				// in-store in the list and notifies MyShopFragment.
				case 34: 			//成功添加商品	
					String message = jsonObject.getString("message");

					Toast.makeText(mContext, message,Toast.LENGTH_SHORT).show();
					refreshGoodsList(Integer.parseInt(addProID));
					
					MyShopFragment.addGoodSuccess();

					break;	

				// A later page loaded by pulling up. An empty product array means no more goods,
				// so the page number is rolled back and the pull spinner ended.
				case 105:	

					getTodayRecommedTask = null;
					try {

						JSONArray j = jsonObject.getJSONObject("data").getJSONArray("product");
						Log.i(TAG, "REFRESH_TODAYRECOMMED_SUCCESS.length()"+j.length());

						if(j.length() == 0){
							page--;
							Toast.makeText(mContext, getString(R.string.addgoods_nomore_goods), Toast.LENGTH_SHORT).show();						
							ll_pullview.onRefreshComplete();

							break ;
						}
						handleRefreshStoreProdListRet(j);

					} catch (Exception e) {

						// An unreadable page undoes the increment too, and ends the pull.
						page--;
						ll_pullview.onRefreshComplete();
						Toast.makeText(mContext, getString(R.string.CkGoods_refresh_error), Toast.LENGTH_SHORT).show();
					}		
					
					break;
					
				// First page loaded: replaces the list and rebuilds the carousel.
				case 103:

					getTodayRecommedTask = null;
					getTodayRecommedSuccess(jsonObject);

					break;	

				// First page failed: falls back to the cached list if there is one.
				case 104:

					getTodayRecommedTask = null;
					getTodayRecommedFailed();

					break;	

				// A later page failed: undo the page increment and end the pull spinner.
				case 106:


					getTodayRecommedTask = null;
					page--;
					ll_pullview.onRefreshComplete();

					break;						

				// Carousel tick. With mpage 3, curPageIndex steps 0, 1, 2, then wraps to 0. The
				// tick reschedules itself, so one pending message keeps the carousel moving until
				// startAnimation is false or the message is removed.
				case ANIMATION:


					Log.i(TAG, "handler-startAnimation=" + startAnimation);
					if (startAnimation) {
						Log.i(TAG, "handler-curPageIndex1=" + curPageIndex+",mpage="+mpage);
						if (curPageIndex + 1 < mpage) {
							curPageIndex = curPageIndex + 1;

						} else {
							curPageIndex = 0;
						}

						Log.i(TAG, "handler-curPageIndex2=" + curPageIndex);
						recommendView.guidePages.setCurrentItem(curPageIndex);
						handler.sendEmptyMessageDelayed(ANIMATION,
								ANIMATION_MAGIN_TIME);
					}

					break;	
					
				// The integral text in msg.obj must also be a JSON object, since it passed the
				// parse above before reaching here.
				case GET_INTEGRAL_SUCCESS:
					integraltask = null;
				    String data = msg.obj.toString();
				    shareAppGoods(data);
				    break;
				case GET_INTEGRAL_FAILED:
				    integraltask = null;
				    Toast.makeText(mContext, getString(R.string.common_network_timeout), Toast.LENGTH_LONG).show();
				    break;
				}  		

			} catch (JSONException e) {

				e.printStackTrace();
			}


		}
	};

	/**
	 * Preferences and the image loader are set up before initView because the list's scroll
	 * listener and rows use imageLoader; mContext must be set before the page request and store
	 * lookup use it.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {		

		sharedPreferencesHelper = SharedPreferencesHelper.getInstance(getActivity());
		
		options = UniversalImageLoaderContext.setOptions();
		imageLoader = ImageLoader.getInstance();
		
		View v = inflater.inflate(R.layout.fragment_recommend, container, false);
		mContext = getActivity();

		initView(v);

		getTodayRecommedTask(true);		

		initStoreId("");

		return v;
	}

	/**
	 * An empty argument means "read the cached myshop preference"; otherwise the given JSON is
	 * used. The id comes from the first element of the "store" array. With no cached value,
	 * GetStoreTask is started; its result (code 15) goes through setStore, which saves the data
	 * and calls back here with it. A parse error leaves storeId as it was.
	 */
	private void initStoreId(String storejson) {
		String myShop = null;
		
		if(storejson.equals("")){
			myShop = sharedPreferencesHelper.getStringValue("myshop");
		} else {
			myShop = storejson;
		}
		
		String store = null;
		String stritemid = null;
		JSONObject personJson = null;
		JSONArray arrayYourShop = null;

		if(!TextUtils.isEmpty(myShop)){

			try {
				personJson = new JSONObject(myShop);
				store = personJson.getString("store");
				arrayYourShop = new JSONArray(store);
				JSONObject itemYourShop = arrayYourShop.getJSONObject(0);	
				storeId = itemYourShop.getString("id");

			} catch (JSONException e) {			
				e.printStackTrace();
			}	

		}else{
			getStoreTask();
		}

	}

	/**
	 * Starts at most one store request at a time; the handler clears the reference on code 15.
	 */
	private void getStoreTask(){

		if(getStoreTask == null){

			getStoreTask = new GetStoreTask(handler,mContext);
			getStoreTask.execute(new String[0]);	
		}

	}


	/**
	 * The list pulls only from the end, so a pull always means "load the next page". The adapter
	 * is attached before any data arrives; with an empty array it draws just the carousel and
	 * search rows.
	 */
	private void initView(View v){

		ll_pullview = (PullToRefreshListView)v.findViewById(R.id.pull_ref_add_shoplist);
		// 布局与新版今日推荐共用：隐藏新版的列表
		v.findViewById(R.id.ll_pullview).setVisibility(View.GONE);
		recommendView = new RecommendView();
		searchView = new SearchView();
		
		adapter = new MyListAdapter();
		ll_pullview.setMode(Mode.PULL_FROM_END);
		ListView actualListView = ll_pullview.getRefreshableView();	
		
		registerForContextMenu(actualListView);
		actualListView.setAdapter(adapter);
		
		actualListView.setOnScrollListener(new PauseOnScrollListener(imageLoader, false, true));

	}
	/**
	 * Opens AddGoodsActivity with the trimmed search text, then clears the field. Does nothing
	 * while the store id is not loaded.
	 */
	private void onAdd()
	{
		if (storeId == null) return;
		SearchText = searchView.et_recommend_search.getText().toString().trim();
		Intent intentAdd = new Intent(mContext, AddGoodsActivity.class);

		intentAdd.putExtra("addgoods", 2);
		// The store id is sent as an int, so it must be numeric text.
		intentAdd.putExtra("storeId", Integer.parseInt(storeId));
		intentAdd.putExtra("searchText", SearchText);
		intentAdd.putExtra("comfrom", "recommend");
		Log.i("lisy","recommend SearchText is "+SearchText);
		startActivity(intentAdd);	
		
		// Cleared after launching, so the field is empty when the user returns.
		searchView.et_recommend_search.setText("");
	}
	@SuppressWarnings("static-access")
	private void shareAppGoods() {
		try {			
			JSONObject json = visibleJsonArray.getJSONObject(pop_index);			
			String rebates =json.getString("rebates");
			final String id = json.getString("id");
			String productName =json.getString("productName");
			String productImage=json.getString("productImage");
			String url=json.getString("url");
			String productPrice=json.getString("productPrice");
			// This local shadows the storeId field: the share uses the product's own storeid.
			final String storeId =json.getString("storeid");
			MySharePlatformView.ShareDialogOnClickListener shareDialogOnClickListener = new MySharePlatformView.ShareDialogOnClickListener() {
				@Override
				public void onClick(int itembtn) {
				}
			};
			System.out.println("shareAppGoods ");
			OnekeyShare oks=setshareParam(productName+" "+getString(R.string.MyShopActivity_price)+productPrice,productImage,url,shareDialogOnClickListener,true,String.valueOf(storeId),id,rebates,null);
			System.out.println("shareAppGoods 1");
			oks.setTvShareTitle(getString(R.string.MyShopActivity_share_to));
			// All four panel buttons are visible (false means not hidden), and this call also
			// shows the panel.
			setShareFrameBtnVisibility(oks,false,false,false,false);
			System.out.println("shareAppGoods 2");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same as the no-argument version, but passes the integral text from GET_INTEGRAL_SUCCESS to
	 * the share panel.
	 */
	private void shareAppGoods(String integ) {
		try {			
			JSONObject json = visibleJsonArray.getJSONObject(pop_index);			
			String rebates =json.getString("rebates");
			final String id = json.getString("id");
			String productName =json.getString("productName");
			String productImage=json.getString("productImage");
			String url=json.getString("url");
			String productPrice=json.getString("productPrice");
			final String storeId =json.getString("storeid");
			MySharePlatformView.ShareDialogOnClickListener shareDialogOnClickListener = new MySharePlatformView.ShareDialogOnClickListener() {
				@Override
				public void onClick(int itembtn) {
				}
			};
			OnekeyShare oks=setshareParam(productName+" "+getString(R.string.MyShopActivity_price)+productPrice,productImage,url,shareDialogOnClickListener,true,String.valueOf(storeId),id,rebates,integ);
			oks.setTvShareTitle(getString(R.string.MyShopActivity_share_to));
			setShareFrameBtnVisibility(oks,false,false,false,false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Fills a new OnekeyShare without showing it. With flag true the text is the fixed share
	 * message plus the url; otherwise it is info plus the url. An empty or .gif image is replaced
	 * by the launcher icon on the update server. The caller is set only when a product id is
	 * given.
	 */
	public OnekeyShare setshareParam(String info,String img,String url,
			MySharePlatformView.ShareDialogOnClickListener shareDialogOnClickListener,
			boolean flag,String sid,String pid,String rebates,String integ){
		
		
		OnekeyShare oks = new OnekeyShare();
		oks.setContext(mContext);
	    oks.setShareDialogOnClickListener(shareDialogOnClickListener);
		// 分享时Notification的图标
		oks.setNotification(R.drawable.ic_launcher, getResources()
				.getString(R.string.app_name));
		oks.setTitle(info);
		oks.setTitleUrl(url);
		if(flag){
			oks.setText(getString(R.string.MyShopActivity_share_msg)+" "+url);
		} else {
			oks.setText(info+" "+url);
		}
		oks.setFlag(flag);
		// gif图片或无图片时使用默认图标
		if(img !=null && !TextUtils.isEmpty(img)&&(!img.endsWith(".gif"))){
			oks.setImageUrl(img);
		} else {
			oks.setImageUrl(Contents.url_update+"images/ic_launcher.png");
		}
		
		oks.setUrl(url);
		oks.setSite(getResources()
				.getString(R.string.app_name));
		oks.setSiteUrl(url);
		oks.setComment(getString(R.string.MyShopActivity_share_des));
		oks.setProductId(pid);
		oks.setStoreId(sid);
		//true就不要弹分享菜单栏
		oks.setSilent(false);
		
		if(pid!=null&&!pid.equals("")){
			oks.setCaller("shareAppGoods");
		}
		//返利
		oks.setRebate(rebates);
		
		oks.setIntegral(integ);
		return oks;
	}	

	/**
	 * Each argument hides its button when true. It ends with show(mContext), so it must be called
	 * after all share parameters are set.
	 */
	public void  setShareFrameBtnVisibility(OnekeyShare oks,boolean isBtnCopyInfoHidden,boolean isBtnPreHidden,boolean isBtnEditHidden,boolean isBtnDelHidden){
		oks.setBtnCopyInfoHidden(isBtnCopyInfoHidden); 
		oks.setBtnPreHidden(isBtnPreHidden); 
		oks.setBtnEditHidden(isBtnEditHidden); 
		oks.setBtnDelHidden(isBtnDelHidden); 
		oks.show(mContext);
	}
	
	
	/**
	 * Opens the product at pop_index in WebActivity. An in-store product ("flage" equals "1")
	 * opens as a share preview without a result. Others open as an add preview through
	 * startActivityForResult, so onActivityResult can mark the product added. "storeinfo" carries
	 * {"id": storeid}.
	 */
	public void onPreview()
	{
		try {
			Log.i(TAG, "pop_index=" + pop_index);
			Intent intent = new Intent(mContext, WebActivity.class);
			JSONObject json = visibleJsonArray.getJSONObject(pop_index);
		
			JSONObject jo = new JSONObject();
			jo.put("id", json.getString("storeid"));
			
			if(TAG_RECOMMEND_EXIST.equals(json.getString("flage")))
			{

				intent.putExtra("sharegood", true);
				intent.putExtra("storeinfo", jo.toString());
				intent.putExtra("jsongoods", json.toString());
				intent.putExtra("url", json.getString("url"));
	
				startActivity(intent);
			}
			else
			{		
					intent.putExtra("url", json.getString("url"));
					intent.putExtra("addgoods", true);			
					intent.putExtra("recommend", true);	
					intent.putExtra("storeinfo", jo.toString());
					intent.putExtra("jsongoods", json.toString());
					intent.putExtra("productId", json.getString("id"));				
					startActivityForResult(intent,RESULT_ADD_GOODS);				
			}
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
	
	/**
	 * The progress dialog stays up until AddProductsThread posts any message, because the handler
	 * dismisses it first thing. addProID is stored so message 34 knows which product to mark.
	 */
	private void onAddGoods()
	{
		try {
			if (!ProgressDialogOperate.isShowing())
				ProgressDialogOperate.showProgressDialog(mContext);

			addProID = visibleJsonArray.getJSONObject(pop_index).getString("id");
			

			Log.i(TAG, "onAddGoods-addProID=" + addProID);
			new AddProductsThread(handler, addProID, mContext).start();

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Static so other screens can flag a deletion without a reference to this fragment; the flag
	 * takes effect on the next resumeView.
	 */
	public static void deleteGoodSuccess()
	{
		mDeleteGoodSuccess = true;
	}	


	/**
	 * Does nothing when products are already loaded and no deletion is flagged.
	 */
	public void resumeView()
	{
		Log.i(TAG, "resumeView");
		// Reload from the first page when nothing is loaded yet or a product was deleted
		// elsewhere. The flag is cleared first, so one delete triggers one reload.
		if (allJsonArray == null || allJsonArray.length() == 0 || mDeleteGoodSuccess)
		{
			mDeleteGoodSuccess = false;
			page = 1;

			getTodayRecommedTask(true);
		}
	}
	/**
	 * Server code 202 sends the user to RegActivity and finishes the host activity. Otherwise the
	 * "data" object is cached under "myshop" and re-read through initStoreId.
	 * getJSONArray("store") throws when the key is missing, and the exception is swallowed before
	 * anything is cached.
	 */
	private void setStore(JSONObject jsonObject) throws JSONException {

		try{
			// 202: 未登录
			if(jsonObject.has("code") && jsonObject.getInt("code")==202)
			{
				Intent intent = new Intent(mContext,RegActivity.class);
				intent.putExtra("TAG",1);
				startActivity(intent);
				((Activity)mContext).finish();
			}				
			else
			{
				JSONObject jsonObject1 = jsonObject.getJSONObject("data");
				JSONArray jsonArray = jsonObject1.getJSONArray("store");			
				sharedPreferencesHelper.putStringValue("myshop",jsonObject1.toString());
				initStoreId(jsonObject1.toString());

			}


		} catch (Exception e) {
		}

	}

	/**
	 * Warns about the network only when WiFi is not active. It then loads the cached
	 * "today_recomend" list into both arrays as separate copies, and refreshes the list only if
	 * that yields products.
	 */
	private void getTodayRecommedFailed() throws JSONException {

		getTodayRecommedTask = null;
		if(!HttpUtil.isWiFiActive(mContext))
		{
			Toast.makeText(mContext, getString(R.string.common_network_timeout), Toast.LENGTH_LONG).show();
		}
		String today_recomend = sharedPreferencesHelper.getStringValue("today_recomend");
		if(today_recomend!=null&&today_recomend!="")
		{
			visibleJsonArray = new JSONArray(today_recomend);
			allJsonArray = new JSONArray(today_recomend);
		}

		if(allJsonArray.length() != 0)
		{						
			addListview();
		}
	}

	/**
	 * Resets paging to page 1 and replaces both product arrays. Activities are optional, and
	 * without them actJsonArray becomes empty. The carousel is rebuilt before the list refresh so
	 * row 0 binds to fresh banner pages.
	 */
	private void getTodayRecommedSuccess(JSONObject jsonObject)
			throws JSONException {
		JSONObject jsonObject1 = jsonObject.getJSONObject("data");

		getTodayRecommedTask = null;
		page = 1;

		allJsonArray = jsonObject1.getJSONArray("product");				
		visibleJsonArray = jsonObject1.getJSONArray("product");

		actJsonArray = new JSONArray();
		if(jsonObject1.has("activities")) {
			actJsonArray = jsonObject1.getJSONArray("activities");

		}
		initViewPage();

		addListview();
		// 只留一条轮播节拍
		handler.removeMessages(ANIMATION);
		handler.sendEmptyMessageDelayed(ANIMATION, ANIMATION_MAGIN_TIME);

	}
	/**
	 * Creates the carousel holder off-list if no row 0 has been bound yet, otherwise clears the
	 * old dots. With no activities it returns before building anything. For each activity it adds
	 * one 6x6-pixel dot and one page, wires the adapter and page listener, highlights dot
	 * defpagenum, enables the tick and restarts its index at 0. getView calls it again each time
	 * row 0 is bound.
	 */
	private void initViewPage() throws JSONException {
		
		if(recommendView == null || recommendView.viewGroup == null){	
			
			recommendView = new RecommendView();
			View viewRecommend =LayoutInflater.from(mContext).inflate(R.layout.view_recommend, null);
			recommendView.guidePages = (MyViewPager) viewRecommend.findViewById(R.id.guidePages);
			recommendView.viewGroup = (LinearLayout) viewRecommend.findViewById(R.id.viewGroup);
			
		} else {			
			if(recommendView != null && recommendView.viewGroup.getChildCount()>0){
				recommendView.viewGroup.removeAllViews();
			}		
		}
		
		if(actJsonArray == null || actJsonArray.length() <= 0) {
			return;
		} else {
			mpage  = actJsonArray.length();			
		}

		Log.i(TAG, " initViewPage=" + mpage);
		imageViews = new ImageView[mpage];

		// LinearLayout sizes and margins here are raw pixels.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(6, 6);
		layoutParams.setMargins(5, 0, 5, 0);

		//小点		
		for (int i = 0; i < mpage; i++) {	

			imageView = new ImageView(mContext);

			imageView.setLayoutParams(layoutParams);
			imageViews[i] = imageView;	
			// Dot 0 gets no background here; onPageSelected(defpagenum) below gives the selected
			// dot its highlight.
			if (i != 0)
				imageViews[i].setBackgroundResource(R.drawable.page_indicator);


			recommendView.viewGroup.addView(imageViews[i]);

		}				

		pageViews = new ArrayList<View>();

		for (int i = 0; i < mpage; i++) {
			final JSONObject json = actJsonArray.getJSONObject(i);		
			String productImage=json.getString("banner_img");	

			View view = LayoutInflater.from(mContext).inflate(R.layout.view_page_recomend, null);
			ImageView img_banner_view = (ImageView) view.findViewById(R.id.image_banner_view);

			DisplayImageOptions options = UniversalImageLoaderContext.setOptions();
			imageLoader.displayImage(productImage, img_banner_view, options);  

			// Banner types "1" and "3" open a shareable news page, "2" opens a product add preview
			// with its productId, and any other type just opens banner_url. A missing key is
			// caught and nothing opens.
			view.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					int id = v.getId();
					
					Log.i(TAG, " imgpage-onClick");
					try {


						String type = json.getString("type");

						Intent intent;					
						if(type.equals("1") || type.equals("3")){
							intent = new Intent(mContext, WebActivity.class);
							intent.putExtra("url", json.getString("banner_url"));
							intent.putExtra("share_url", json.getString("share_url"));
							intent.putExtra("img", json.getString("thumbnails"));
							intent.putExtra("info", json.getString("activityName"));
							intent.putExtra("preview", true);
							intent.putExtra("sharenews", true);	

						}else if(type.equals("2")){

							intent = new Intent(mContext, WebActivity.class);
							intent.putExtra("url", json.getString("banner_url"));
							intent.putExtra("addgoods", true);
							String productId = String.valueOf(json.getInt("productId"));
							intent.putExtra("productId", productId);

						} else {						
							intent = new Intent(mContext, WebActivity.class);
							intent.putExtra("url", json.getString("banner_url"));
						}

						startActivity(intent);						

					} catch (Exception e) {

						e.printStackTrace();
					}

				}
			});

			pageViews.add(view);

		}
		
		recommendView.guidePages.setAdapter(new GuidePageAdapter(pageViews));
		// 设置一个监听器，当ViewPager中的页面改变时调用
		guidePageChangeListener = new GuidePageChangeListener(imageViews);
		recommendView.guidePages.setOnPageChangeListener(guidePageChangeListener);

		guidePageChangeListener.onPageSelected(defpagenum);
		recommendView.guidePages.setCurrentItem(defpagenum);
		Log.i(TAG, " mpage=" + mpage);
		startAnimation = true;
		//轮询的当前页面要重新设置为0
		curPageIndex = 0;
	}
	/**
	 * Appends each incoming product whose JSON text is not already contained in the whole array's
	 * text. For example, with 10 loaded items and a page of 10 where 2 are present, 8 are put at
	 * indices 10 to 17. It then points visibleJsonArray at the same array, caches it, refreshes
	 * rows and ends the pull.
	 */
	private void handleRefreshStoreProdListRet(JSONArray j) throws JSONException {

		if(j.length()>0){
			int index = allJsonArray.length();
			for(int i = 0;i < j.length();i++){
				if(!allJsonArray.toString().contains(j.get(i).toString())){
					allJsonArray.put(index, j.get(i));
					index++;
				}
			}

			visibleJsonArray = allJsonArray;		
			updateSharedPreference();

			adapter.notifyDataSetChanged();	
			ll_pullview.onRefreshComplete();

		}		
	}
	/**
	 * Cancels any in-flight request so only the newest page reaches the handler. The dialog
	 * appears only when show is true; pull refresh passes false because the pull header already
	 * shows progress. The request asks for the current value of page.
	 */
	private void getTodayRecommedTask(boolean show){
		
		Log.i(TAG, "getTodayRecommedTask");
		if(getTodayRecommedTask != null)
		{
			getTodayRecommedTask.cancel(true);
			getTodayRecommedTask=null; 
		}
		
		if ((!ProgressDialogOperate.isShowing())&&(show)){
			ProgressDialogOperate.showProgressDialog(mContext);
		}				

		getTodayRecommedTask = new GetTodayRecommedTask(mContext, handler);		
		String [] par = {String.valueOf(page)};
		getTodayRecommedTask.execute(par);
		

	}


	/**
	 * Caches the visible list and installs the pull listener (replacing any earlier one), so
	 * pulling works only after the first load or the fallback. Ending the refresh also clears a
	 * pull spinner left from a failed page.
	 */
	public void addListview() throws JSONException

	{	
		updateSharedPreference();
		Log.i(TAG, "visibleJsonArray.length()="+visibleJsonArray.length());
		
		// Each pull moves to the next page before requesting; the handler undoes this if the page
		// is empty or fails.
		ll_pullview.setOnRefreshListener(new OnRefreshListener<ListView>() {
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				page++;
				Log.i(TAG, "onRefresh-page="+page);
				getTodayRecommedTask(false);
			}
		});

		Log.i(TAG, "call-MyListAdapter=");
		
		adapter.notifyDataSetChanged();
		
		ll_pullview.onRefreshComplete();
	}	

	/**
	 * Row 0 is the carousel, row 1 the search bar, and row n for n of 2 or more is product n-2.
	 * For example, position 5 shows product 3. Reuse is decided by the ItemTag type stored on each
	 * view.
	 */
	private class MyListAdapter extends BaseAdapter
	{
		@Override
		public int getCount() {
			// 轮播图和搜索栏各占一行
			return visibleJsonArray.length()+2;
		}

		@Override
		public Object getItem(int position) {
			JSONObject jsonObject = null;
			try {
				jsonObject = visibleJsonArray.getJSONObject(position);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return jsonObject;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
		
			View view;
			// Row 0 rebuilds the carousel on every bind while there are activities, so the newly
			// bound view gets its pages and dots.
			if (position == 0) {
				
				view = addActivitiesView(convertView);
				try {
					if(actJsonArray.length() > 0){
						initViewPage();
					}	
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			} 
			else if(position == 1) {
				
				view = addSearchView(convertView);
				
			}else {
				view = addGoodView(position-2,convertView);
			}
			return view;
		}
		
		/**
		 * 轮播图
		 * @param convertView
		 * @return
		 */
		private View addActivitiesView(View convertView) {
			if(isTypeCorrect(convertView, ItemType.TYPE_ACTIVITIES)) {
				return convertView;
			}
			View viewRecommend =LayoutInflater.from(mContext).inflate(R.layout.view_recommend, null);
			recommendView.guidePages = (MyViewPager) viewRecommend.findViewById(R.id.guidePages);
			recommendView.viewGroup = (LinearLayout) viewRecommend.findViewById(R.id.viewGroup);

			convertView = viewRecommend;
			ItemTag tag = new ItemTag();
			tag.type = ItemType.TYPE_ACTIVITIES;
			convertView.setTag(tag);
			
			return convertView;
		}
		/**
		 * 搜索
		 * @param convertView
		 * @return
		 */
		private View addSearchView(View convertView) {
			
			if(!isTypeCorrect(convertView, ItemType.TYPE_RECOMMEND_SEARCH)) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recommed_search, null);
				searchView.ll_recommed_search = (LinearLayout) convertView.findViewById(R.id.ll_recommed_search);
				searchView.et_recommend_search = (EditText) convertView.findViewById(R.id.et_recommend_search);
				searchView.iv_recommed_search_clear = (ImageView)convertView.findViewById(R.id.iv_recommed_search_clear);
				searchView.iv_recommed_search_go = (ImageView)convertView.findViewById(R.id.iv_recommed_search_go);
				
				ItemTag tag = new ItemTag();
				tag.type = ItemType.TYPE_RECOMMEND_SEARCH;
				convertView.setTag(tag);
				
			}
			searchView.et_recommend_search.setOnKeyListener(new OnKeyListener() {
				
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					
					if(KeyEvent.KEYCODE_ENTER==keyCode && event.getAction()==KeyEvent.ACTION_DOWN)
					{
						ProgressDialogOperate.showProgressDialog(mContext);
					try {
					
							onAdd();
								
						
					} catch (Exception e) {
						e.printStackTrace();
					}finally {
						ProgressDialogOperate.dismissProgressDialog();					
					}
						return true;
					}	
						
					
					return false;
				}
			});
			searchView.iv_recommed_search_clear.setOnClickListener(clickListener);
			searchView.iv_recommed_search_go.setOnClickListener(clickListener);
			
			return convertView;
		}
		/**
		 * 显示商品
		 * @param position
		 * @param convertView
		 * @return
		 */
		private View addGoodView(int position, View convertView){

			GoodItemView itemView;
			if( isTypeCorrect(convertView, ItemType.TYPE_RECOMMEND_ITEM)) {				
				ItemTag tag = (ItemTag)convertView.getTag();
				itemView = tag.item;				
			} else {				
				itemView = new GoodItemView();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recommend, null);
				itemView.tv_goods_name = (TextView)convertView.findViewById(R.id.tv_goods_name);
				itemView.tv_goods_des = (TextView)convertView.findViewById(R.id.tv_goods_des);
				itemView.iv_image = (ImageView)convertView.findViewById(R.id.iv_image);
				itemView.tv_price = (TextView)convertView.findViewById(R.id.tv_price);
				itemView.tv_market_price = (TextView)convertView.findViewById(R.id.tv_market_price);
				itemView.tv_market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				itemView.tv_rebates = (TextView)convertView.findViewById(R.id.tv_rebates);
				itemView.ll_goods_main = (LinearLayout)convertView.findViewById(R.id.ll_goods_main);
				itemView.img_recommend_add = (LinearLayout)convertView.findViewById(R.id.img_recommend_add);
				itemView.img_recommend_share = (LinearLayout)convertView.findViewById(R.id.img_recommend_share);
				ItemTag tag = new ItemTag();
				tag.type = ItemType.TYPE_RECOMMEND_ITEM;
				tag.item = itemView;
				convertView.setTag(tag);

			}	
			
			itemView.ll_goods_main.setTag(position);
			itemView.img_recommend_share.setTag(position);
			itemView.img_recommend_add.setTag(position);
			try {

				JSONObject json = visibleJsonArray.getJSONObject(position);
				String productName = json.getString("productName");// 产品标题
				String stock = json.getString("stock");// 剩余
				String rebates = json.getString("rebates");
				String url = json.getString("url");
				String productImage = json.getString("productImage");
				String productDescription = json.getString("productDescription");// 描述
				 json.getString("id");
				String productPrice = json.getString("productPrice");// 价格
				String marketPrice = json.getString("marketprice");// 市场价格
				
				if(TAG_RECOMMEND_EXIST.equals(json.getString("flage")))
				{
					itemView.img_recommend_share.setVisibility(View.VISIBLE);
					itemView.img_recommend_add.setVisibility(View.GONE);
				}
				else
				{
					itemView.img_recommend_share.setVisibility(View.GONE);
					itemView.img_recommend_add.setVisibility(View.VISIBLE);
				}	
				itemView.img_recommend_share.setOnClickListener(clickListener);				
				itemView.img_recommend_add.setOnClickListener(clickListener);
				itemView.ll_goods_main.setOnClickListener(clickListener);	
				itemView.tv_goods_name.setText(productName);
				itemView.tv_goods_des.setText(productDescription);
				itemView.tv_price.setText(productPrice);
				// The prefix is the fullwidth yen sign.
				itemView.tv_market_price.setText("\uffe5"+marketPrice);
				itemView.tv_rebates.setText(rebates);

				imageLoader.displayImage(productImage, itemView.iv_image, options);


			} catch (JSONException e1) {

				e1.printStackTrace(); 
			}
			
			return convertView;
		}
		
		/**
		 * 判断 convertView是否可以复用
		 * @param convertView
		 * @param type 
		 * @return true:校验通过，可以下一步复用，false:不可复用
		 */
		private boolean isTypeCorrect(View convertView, int type) {
			
			if(convertView != null 
					&& convertView.getTag() != null) {
				ItemTag tag = (ItemTag) convertView.getTag();				
				return (tag.type == type) ? true : false;
			}
			return false;
		}
	

	}	
	/**
	 * Stores the visible list as the offline fallback read by getTodayRecommedFailed.
	 */
	private void updateSharedPreference(){
		sharedPreferencesHelper.putStringValue("today_recomend", visibleJsonArray.toString());
	}	
	

	public String getKeyword() {
		return keyword;
	}	


	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	/**
	 * Only an OK result for RESULT_ADD_GOODS is handled. A missing "add_goods_id" leaves id 0,
	 * which refreshGoodsList ignores, though MyShopFragment is still notified.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		Log.i(TAG, " requestCode=" + requestCode + ",resultCode=" + resultCode
				+ ",data=" + data);
		switch (requestCode) {
		case RESULT_ADD_GOODS:
			if(resultCode == Activity.RESULT_OK)
			{
				
				int addproductid = 0;
				if(data != null){					
					String addid = data.getStringExtra("add_goods_id");					
					if(addid!=null)
					{
						addproductid = Integer.parseInt(addid);	
					}			
				}					
				refreshGoodsList(addproductid);
				MyShopFragment.addGoodSuccess();

			}
			break;
		}	
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Ids of 0 or less are ignored. Otherwise it copies every product into a new array. The
	 * matching one gets "flage" "1", and its url's last path segment is replaced by storeId plus
	 * ".html": with storeId 45, ".../p/123.html" becomes ".../p/45.html". Both product arrays then
	 * point to the new array.
	 */
	private void refreshGoodsList(int addproductid){
		JSONArray freshJsonArray = new JSONArray();//所有商品
		if(addproductid > 0 ){

			try {
				Log.i("addGood", "allJsonArray.length1111="+allJsonArray.length()+"visiArray.length()="+visibleJsonArray.length());

				for(int i = 0;i<allJsonArray.length();i++){

					JSONObject json;
					json = (JSONObject)allJsonArray.getJSONObject(i);

					int id = json.getInt("id");
					if(id == addproductid)
					{
						Log.i("addGood", "id="+id+",addproductid="+addproductid);
						json.remove("flage");
						json.put("flage",TAG_RECOMMEND_EXIST);

						String myshop = sharedPreferencesHelper.getStringValue("myshop");
						
						String url = json.getString("url");
						
						int index = url.lastIndexOf('/');

						url = url.substring(0,index+1)+storeId +".html";
						json.remove("url");
						json.put("url", url);

					}	


					freshJsonArray.put(json);

				}
				allJsonArray = freshJsonArray;
				visibleJsonArray = freshJsonArray;
				Log.i("addGood", "allJsonArray.length2222="+allJsonArray.length()+"visiArray.length()="+visibleJsonArray.length());
				adapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}				
		}		
	}
	
	/**
	 * 开始轮播图动画
	 */
	public void StartAnimation() {
		Log.i(TAG, "StartAnimation");
		startAnimation = true;
        if (!handler.hasMessages(ANIMATION)) {
        	handler.sendEmptyMessageDelayed(ANIMATION, ANIMATION_MAGIN_TIME);
        }
	}
	/**
	 * 暂停轮播图动画
	 */
	public void pauseAnimation() {
		Log.i(TAG, "pauseAnimation");
		startAnimation = false;
        if (handler.hasMessages(ANIMATION)) {
        	Log.i(TAG, "andler.hasMessages(ANIMATION)");
			handler.removeMessages(ANIMATION);
        }
	}

	/**
	 * Cancels the page request so no result arrives while stopped, and stops the carousel.
	 */
	@Override
	public void onStop() {
		Log.i(TAG, "onStop");
		if(getTodayRecommedTask!=null)
		{
			getTodayRecommedTask.cancel(true);
			getTodayRecommedTask=null; 
		}	
		pauseAnimation();
		super.onStop();

	}

	/**
	 * Carousel views shared by initViewPage, which fills them, and addActivitiesView, which points
	 * them at the bound row.
	 */
	private class RecommendView 	
	{
		//轮播图
		MyViewPager guidePages;
		//轮播图小点
		LinearLayout viewGroup ;
	}
	
	
	private class GoodItemView{
		TextView tv_goods_name;
		TextView tv_goods_des;
		ImageView iv_image;
		TextView tv_price;
		TextView tv_market_price;
		TextView tv_rebates;
		LinearLayout ll_goods_main;
		LinearLayout img_recommend_add;
		LinearLayout img_recommend_share;

	}
	private class SearchView{
		EditText et_recommend_search;
		ImageView iv_recommed_search_clear;		
		LinearLayout ll_recommed_search;
		ImageView iv_recommed_search_go;
	}

	//轮播图变量
	private class GuidePageAdapter extends PagerAdapter {

		ArrayList<View> mlistview;

		public GuidePageAdapter(ArrayList<View> pageViews)
		{
			mlistview = pageViews;
		}

		@Override
		public int getCount() {			
			return mlistview.size()+1;
		}
		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {			
			return arg0 == arg1;
		}
		@Override
		public int getItemPosition(Object object) {			
			return super.getItemPosition(object);
		}
		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {						
			Log.i(TAG, "destroyItem-arg1="+arg1);
			// The extra position shares page 0's view, so only positions below the size remove a
			// view.
			if(arg1 < mlistview.size())
			{
				((ViewPager) arg0).removeView(mlistview.get(arg1));
			}	
		}
		@Override
		public Object instantiateItem(View arg0, int arg1) {					
			Log.i(TAG, "instantiateItem-arg1="+arg1);
			if(arg1 >= mlistview.size())
			{
				int newPosition = arg1%mlistview.size();
				arg1=newPosition;
				Log.i(TAG, "instantiateItem-newPosition="+newPosition);
			}
			// Any exception from addView is ignored, for example when the view already has a
			// parent.
			try {
				((ViewPager) arg0).addView(mlistview.get(arg1));
			} catch (Exception e) {
			}						
			return mlistview.get(arg1);
		}
		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}
		@Override
		public Parcelable saveState() {
			return null;
		}
		@Override
		public void startUpdate(View arg0) {
		}
		@Override
		public void finishUpdate(View arg0) {
		}
	}
	/**
	 * Highlights the dot for the selected page with ic_buttom and resets the rest. It also syncs
	 * curPageIndex, so the next tick continues from a manual swipe. Selecting the extra position
	 * mpage jumps back to page 0.
	 */
	private class GuidePageChangeListener implements OnPageChangeListener {

		private ImageView[] mImageViews;

		public GuidePageChangeListener(ImageView[] imageViews) {
			mImageViews = imageViews;
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int arg0) {

			Log.i(TAG, "recomendfragment-onPageSelected-arg0=" + arg0);
			if(arg0!=mpage)
			{
				curPageIndex = arg0;
			}	
			else
			{
				curPageIndex = 0;
				arg0=0;
				recommendView.guidePages.setCurrentItem(arg0);
			}	

			for (int i = 0; i < mImageViews.length; i++) {
				mImageViews[arg0]
						.setBackgroundResource(R.drawable.ic_buttom);

				if (arg0 != i) {
					mImageViews[i]
							.setBackgroundResource(R.drawable.page_indicator);
				}
			}

		}
	}
	
	/**
	 * 轮播和商品信息的一些表示值
	 *
	 */
	private  class ItemType {
		public static final int TYPE_ACTIVITIES = 1;
		public static final int TYPE_RECOMMEND_ITEM = 2;
		public static final int TYPE_RECOMMEND_SEARCH = 3;

	}
	/**
	 * Stored as each row view's tag: the row kind, plus the view holder for product rows.
	 */
	private class ItemTag {
		int type;
		GoodItemView item;
	}

}
