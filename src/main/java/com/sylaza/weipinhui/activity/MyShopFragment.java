/*
 * Shows the user's own store as a pull-to-refresh list: a header row with store info, tabs and
 * search, then products two per row. It can switch between the store's own products and a second
 * "preference" feed, with sorting, category filtering, search, share, preview, edit and delete.
 * Network work runs in async tasks that are given handler (category picks go to typeHandler), and
 * their messages update page, sort, allJsonArray and visibleJsonArray, then redraw through
 * MyAdapter. Each loaded list is also saved to SharedPreferencesHelper under a key for its sort,
 * so a failed load can show the saved copy. onCreateView must run before the public resumeView,
 * which loads whatever is still missing.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.onekeyshare.MySharePlatformView;
import com.sylaza.weipinhui.onekeyshare.OnekeyShare;
import com.sylaza.weipinhui.task.DeleteProductAsyncTask;
import com.sylaza.weipinhui.task.GetProductCategoryAsyncTask;
import com.sylaza.weipinhui.task.GetSpecialsProductListTask;
import com.sylaza.weipinhui.task.GetStoreProductListV2AsyncTask;
import com.sylaza.weipinhui.task.GetStoreTask;
import com.sylaza.weipinhui.task.PublicAsyncTask;
import com.sylaza.weipinhui.task.getGetIntegralListAsyncTask;
import com.sylaza.weipinhui.util.Contents;
import com.sylaza.weipinhui.util.HttpUtil;
import com.sylaza.weipinhui.util.Log;
import com.sylaza.weipinhui.util.ProgressDialogOperate;
import com.sylaza.weipinhui.util.SharedPreferencesHelper;
import com.sylaza.weipinhui.util.UniversalImageLoaderContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({ "ResourceAsColor", "ResourceAsColor" })
public class MyShopFragment extends Fragment {

	private static final String TAG = "MyShopFragment";
	private Context mContext = null;
	// 1-based page of the current list. New queries reset it to 1 and each pull-up adds one, so a
	// successful pull-up appends page N+1 to what is already shown.
	private int page = 1;
	// Chooses the ordering or filter sent to the list tasks and the key used to save the list. The
	// code pairs 1 with the default label, 2 with sales, 3 with stock, 6 with add time, 7 with
	// price and 8 with rebates. In the preference feed 5 goes with its default. 9 means a category
	// was picked, and the categoryId from lastMyShopTypeMenu or lastPreferenceTypeMenu is then
	// sent too.
	private int sort = 1;
	private String storeUrl = "";

	private String storeName;
	private String storeLogo;
	// Static so it can be set through addGoodSuccess without an instance. resumeView reads it and
	// refreshForAddGoodsSuccess clears it.
	private static boolean mAddGoodSuccess = false;

	// Every product loaded so far for the current query. Pull-up pages are merged into it and
	// searchGoods filters from it.
	private JSONArray allJsonArray = new JSONArray();
	// The list MyAdapter actually draws; pop_index indexes into it. After a fresh load or a
	// pull-up merge it is the same array object as allJsonArray until searchGoods builds a new
	// one.
	private JSONArray visibleJsonArray = new JSONArray();
	// Filled by initStoreValue from the live store reply, or by getStroeID from the saved "myshop"
	// JSON.
	public int storeId;
	// First entry of the store array in the store reply. While it is null, resumeView treats the
	// store as not loaded yet.
	private JSONObject storejson = null;
	public String productId = null;
	public String productinfo = null;

	// This and the other task fields below act as "request in flight" markers. A non-null value
	// blocks a second request, and handler or onStop sets them back to null.
	private GetStoreProductListV2AsyncTask getStoreProductListTask = null;
	private GetStoreTask getStoreTask = null;
	private PublicAsyncTask getPreferenceCategoryTask = null;
	private PublicAsyncTask getMyShopCategoryTask = null;
	// Index in visibleJsonArray of the product that the next share, delete, edit or preview acts
	// on. It is read from the tag of the tapped view.
	private int pop_index = 0;
	// Current search text. null means no search at all, while an empty string makes searchGoods
	// keep every item.
	private String keyword = null;
	// When true, the share/preview/edit/copy actions target the product at pop_index. When false
	// they target the store itself.
	private Boolean TAG_GOODS = false;
	private PullToRefreshListView ll_pullview = null;
	private MyAdapter adapter = null;
	private PopupWindow pwGoodCtgLeftMenu = null;
	private PopupWindow pwGoodCtgRightMenu = null;
	private PopupWindow typeGoodMenu = null;
	// Label of the current choice handed to the dropdown windows. A choice on one side clears the
	// other side's label to "".
	private String lastSelectLeftMenu = null;
	private String lastSelectRighttMenu = null;
	// Category JSON last picked for each feed; it must hold "categoryId". It is kept so pull-up
	// paging and reloads can send the same category while sort is 9.
	private JSONObject lastPreferenceTypeMenu = null;
	private JSONObject lastMyShopTypeMenu = null;
	private GetSpecialsProductListTask getPreferenceTask = null;
	// Which dropdown was opened last: true for the store side, false for the preference side.
	// showCategory and typeHandler use it to pick which category tree and which saved choice to
	// work with.
	private boolean tagfoucsmyshop = true;
	// Which feed the list shows. true uses GetStoreProductListV2AsyncTask and gives items
	// share/delete buttons; false uses GetSpecialsProductListTask and hides the item buttons.
	private boolean tagmyshop = true;
	// Set when products must wait for store info. setStore starts the product load once the store
	// arrives, then clears it.
	private boolean needRefreshGoods = false;
	// Category trees from the category tasks. null means not loaded yet, so resumeView asks for
	// them again.
	private JSONObject preferencetypejson = null;
	private JSONObject myshoptypejson = null;

	private MyShopView myShopView = null;
	private ShopGoodNullView mShopGoodNullView = null;;
	private SharedPreferencesHelper sharedPreferencesHelper;
	private int text_blue,text_gray;

	// Direction toggles for the sort choices. Each tap flips the flag, so the first tap sends DESC
	// and the next sends ASC.
	private Boolean pricePressed = false;
	private Boolean mySalesPressed = false;
	private Boolean addTimePressed = false;
	private Boolean rebatesPressed = false;
	private Boolean stockPressed = false;
	private String sequence = "ASC";
	private getGetIntegralListAsyncTask integraltask = null;

	// 图标
	ImageLoader imageLoader;
	// Text-only clipboard used by onCopy to copy store or product URLs.
	private ClipboardManager clip;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// mContext is set before initView and initValue because both use it to reach resources and
		// system services.
		View v = inflater.inflate(R.layout.fragment_myshop, container, false);
		mContext = getActivity();
		initView(v);
		initValue();
		// Pan mode moves the window to keep the focused search box visible instead of resizing the
		// list.
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		return v;
	}

	// Wires up the pull-to-refresh list. The refresh listener set here is replaced by addListview
	// after each full list load.
	private void initView(View v) {
		sharedPreferencesHelper = SharedPreferencesHelper
				.getInstance(mContext);
		lastSelectLeftMenu = mContext.getString(R.string.myshop_default);
		lastSelectRighttMenu = "";
		ll_pullview = (PullToRefreshListView) v
				.findViewById(R.id.pull_ref_add_shoplist);
		// 布局与新版店铺页共用：隐藏新版的列表
		v.findViewById(R.id.pull_refresh_list).setVisibility(View.GONE);

		// Pull-up loads the next page for whichever feed is showing. Store-feed parameters are
		// sort, page, keyword, categoryId and sequence; the preference category request leaves out
		// sequence. These pull-up tasks are not stored in the guard fields, so they are not
		// blocked by a running first-page load.
		ll_pullview
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
					@Override
					public void onRefresh(
							PullToRefreshBase<ListView> refreshView) {
						try {
							// The page number is advanced before the request is sent. Case 80 in
							// handler steps it back when the page comes back empty or unreadable, case 81
							// when the request fails.
							page++;
							Log.i("MyShopFragment", "onRefresh-page=" + page);
							if (tagmyshop) {
								if (sort == 9) {
									String[] par = {
											String.valueOf(sort),
											String.valueOf(page),
											keyword,
											lastMyShopTypeMenu
													.getString("categoryId"),
											sequence };
									new GetStoreProductListV2AsyncTask(handler,
											mContext).execute(par);
								} else {
									String[] par = { String.valueOf(sort),
											String.valueOf(page), keyword, null,
											sequence };
									new GetStoreProductListV2AsyncTask(handler,
											mContext).execute(par);
								}
							} else {
								if (sort == 9) {
									String[] par = {
											String.valueOf(sort),
											String.valueOf(page),
											keyword,
											lastPreferenceTypeMenu
													.getString("categoryId") };
									new GetSpecialsProductListTask(handler,
											mContext).execute(par);
								} else {
									String[] par = { String.valueOf(sort),
											String.valueOf(page), keyword, null,
											sequence };
									new GetSpecialsProductListTask(handler,
											mContext).execute(par);
								}

							}

						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				});

		myShopView = new MyShopView();
		mShopGoodNullView = new ShopGoodNullView();
		adapter = new MyAdapter();

		// Only pulling past the bottom triggers onRefresh, so the gesture works as "load more" and
		// never as a reload from the top.
		ll_pullview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		// Row 0 of this ListView is the store header built by MyAdapter, so every product row sits
		// one position below it.
		actualListView = ll_pullview.getRefreshableView();
		registerForContextMenu(actualListView);
		actualListView.setAdapter(adapter);
		actualListView.setOnScrollListener(scrollListener);
		// Colours are read once here for refreshForAddGoodsSuccess, which sets the tab colours
		// without going back to resources.
		text_blue=getResources().getColor(R.color.default_color_main);
		text_gray=getResources().getColor(R.color.default_text_tab);
	}

	/**
	 * 添加产品
	 */
	private void onAdd() {
		// storeId is taken from the saved store JSON first, so it is set even if the live store
		// reply has not arrived. Request code 2 brings the result back to onActivityResult, which
		// calls addGoodSuccess.
		getStroeID();
		Intent intentAdd = new Intent(mContext, AddGoodsActivity.class);
		intentAdd.putExtra("addgoods", 2);
		intentAdd.putExtra("storeId", storeId);
		startActivityForResult(intentAdd, 2);
	}

	/**
	 * 显示分类列表
	 */
	private void showGoodsLeftCtgPopList(View v) {
		// The keyboard is closed first so the dropdown does not open under it.
		InputMethodManager imm = (InputMethodManager) mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		    imm.hideSoftInputFromWindow(myShopView.etSearchText
				.getWindowToken(), 2);

		// Works as a toggle: a second tap dismisses the window and drops it. The next open builds
		// a fresh window with the current lastSelectLeftMenu. The window gets handler, so its
		// choices come back as handler messages.
		if (pwGoodCtgLeftMenu != null && pwGoodCtgLeftMenu.isShowing()) {
			pwGoodCtgLeftMenu.dismiss();
			pwGoodCtgLeftMenu = null;
		} else {
			pwGoodCtgLeftMenu = new GoodsLeftDropdownMenuWindow(mContext,
					handler, lastSelectLeftMenu, myShopView.tv_myshop_all,
					myShopView.myshop_preference);
			WindowManager wm = (WindowManager) mContext
					.getSystemService(Context.WINDOW_SERVICE);
			int wwidth = wm.getDefaultDisplay().getWidth();
			pwGoodCtgLeftMenu.showAsDropDown(v, 5, 5);
		}
	}

	/**
	 * 显示分类列表
	 */
	private void showGoodsRightCtgPopList(View v) {

		InputMethodManager imm = (InputMethodManager) mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		    imm.hideSoftInputFromWindow(myShopView.etSearchText
				.getWindowToken(), 2);

		// Same toggle as the left menu but for the preference side. The two tab TextViews are
		// passed in swapped order compared with the left menu.
		if (pwGoodCtgRightMenu != null && pwGoodCtgRightMenu.isShowing()) {
			pwGoodCtgRightMenu.dismiss();
			pwGoodCtgRightMenu = null;

		} else {

			pwGoodCtgRightMenu = new GoodsRightDropdownMenuWindow(mContext,
					handler, lastSelectRighttMenu, myShopView.myshop_preference,
					myShopView.tv_myshop_all);
			WindowManager wm = (WindowManager) mContext
					.getSystemService(Context.WINDOW_SERVICE);
			int wwidth = wm.getDefaultDisplay().getWidth();
			pwGoodCtgRightMenu.showAsDropDown(v, 5, 5);
		}
	}

	/**
	 * 分享产品或店铺
	 */
	public void onShare() {
		// The share target is chosen by TAG_GOODS, which the click listeners set just before
		// calling this.
		try {
			if (TAG_GOODS) {

				shareAppGoods();
			} else {
				shareAppShop();
			}
		} catch (Exception e) {
			Toast.makeText(mContext,
					getString(R.string.MyShopActivity_task_error), 0);
		}

	}

	// 分享店铺
	private void shareAppShop() {
		try {
			MySharePlatformView.ShareDialogOnClickListener shareDialogOnClickListener = new MySharePlatformView.ShareDialogOnClickListener() {
				@Override
				public void onClick(int itembtn) {
				}
			};

			// flag false makes setshareParam use this welcome text plus the store URL as the share
			// text. An empty product id means no caller tag is set.
			OnekeyShare oks = setshareParam(
					getString(R.string.MyShopActivity_welcome_start)
							+ storeName
							+ getString(R.string.MyShopActivity_welcome_end),
					storeLogo, storeUrl, shareDialogOnClickListener, false,
					String.valueOf(storeId), "", "", "");
			oks.setTvShareTitle(getString(R.string.MyShopActivity_share_to));

			setShareFrameBtnVisibility(oks, false, false, false, false);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// 分享产品
	private void shareAppGoods(String integ) {
		try {
			// The product at pop_index must have rebates, id, productName, productImage, url and
			// productPrice. A missing key throws, and the catch below skips the share.
			JSONObject json = visibleJsonArray.getJSONObject(pop_index);
			String rebates = json.getString("rebates");
			String id = json.getString("id");
			String productName = json.getString("productName");
			String productImage = json.getString("productImage");
			String url = json.getString("url");
			String productPrice = json.getString("productPrice");

			MySharePlatformView.ShareDialogOnClickListener shareDialogOnClickListener = new MySharePlatformView.ShareDialogOnClickListener() {
				@Override
				public void onClick(int itembtn) {
				}
			};

			OnekeyShare oks = setshareParam(productName + " "
					+ getString(R.string.MyShopActivity_price) + productPrice,
					productImage, url, shareDialogOnClickListener, true,
					String.valueOf(storeId), id, rebates, integ);

			oks.setTvShareTitle(getString(R.string.MyShopActivity_share_to));

			setShareFrameBtnVisibility(oks, false, false, false, false);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void shareAppGoods() {
		try {
			JSONObject json = visibleJsonArray.getJSONObject(pop_index);
			String rebates = json.getString("rebates");
			String id = json.getString("id");
			String productName = json.getString("productName");
			String productImage = json.getString("productImage");
			String url = json.getString("url");
			String productPrice = json.getString("productPrice");

			MySharePlatformView.ShareDialogOnClickListener shareDialogOnClickListener = new MySharePlatformView.ShareDialogOnClickListener() {
				@Override
				public void onClick(int itembtn) {
				}
			};

			System.out.println("shareAppGoods ");

			OnekeyShare oks = setshareParam(productName + " "
					+ getString(R.string.MyShopActivity_price) + productPrice,
					productImage, url, shareDialogOnClickListener, true,
					String.valueOf(storeId), id, rebates, null);

			System.out.println("shareAppGoods 1");

			oks.setTvShareTitle(getString(R.string.MyShopActivity_share_to));

			setShareFrameBtnVisibility(oks, false, false, false, false);

			System.out.println("shareAppGoods 2");

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// 设置分享参数
	public OnekeyShare setshareParam(String info, String img, String url,
			MySharePlatformView.ShareDialogOnClickListener shareDialogOnClickListener,
			boolean flag, String sid, String pid, String rebates, String integ) {

		OnekeyShare oks = new OnekeyShare();
		oks.setContext(mContext);
		oks.setShareDialogOnClickListener(shareDialogOnClickListener);

		// 分享时Notification的图标和文字
		oks.setNotification(R.drawable.ic_launcher, getResources()
				.getString(R.string.app_name));
		// title标题
		oks.setTitle(info);
		// 标题的网络链接
		oks.setTitleUrl(url);
		// 分享文本
		if (flag) {
			oks.setText(getString(R.string.MyShopActivity_share_msg) + " "
					+ url);
		} else {
			oks.setText(info + " " + url);
		}
		oks.setFlag(flag);
		// 图片地址，为空或gif时使用默认图标
		if (img == null || TextUtils.isEmpty(img) || img.endsWith(".gif")) {
			oks.setImageUrl(Contents.url_update + "images/ic_launcher.png");
		} else {
			oks.setImageUrl(img);
		}

		oks.setUrl(url);

		// 网站名称
		oks.setSite(getResources().getString(R.string.app_name));
		// 网站地址
		oks.setSiteUrl(url);

		// 分享的评论
		oks.setComment(getString(R.string.MyShopActivity_share_des));
		oks.setProductId(pid);
		oks.setStoreId(sid);
		oks.setSilent(false);
		// Only product shares carry a non-empty product id, so only they get the "shareAppGoods"
		// caller tag.
		if (pid != null && !pid.equals("")) {

			oks.setCaller("shareAppGoods");
		}

		oks.setRebate(rebates);
		oks.setIntegral(integ);

		return oks;
	}

	/**
	 * 设置分享弹框内部的按钮显示
	 * 
	 * @param oks
	 * @param isBtnPreHidden
	 * @param isBtnEditHidden
	 * @param isBtnCopyInfoHidden
	 * @param isBtnDelHidden
	 */
	public void setShareFrameBtnVisibility(OnekeyShare oks,
			boolean isBtnCopyInfoHidden, boolean isBtnPreHidden,
			boolean isBtnEditHidden, boolean isBtnDelHidden) {

		// Arguments run copy, preview, edit, delete. Both callers here pass false for all four.
		// show runs last so the flags are set before the dialog appears.
		oks.setBtnCopyInfoHidden(isBtnCopyInfoHidden);
		oks.setBtnPreHidden(isBtnPreHidden);
		oks.setBtnEditHidden(isBtnEditHidden);
		oks.setBtnDelHidden(isBtnDelHidden);
		oks.show(mContext);
	}

	/**
	 * 预览产品
	 */
	public void onPreview() {
		// Product preview sends the item JSON, the store JSON and the item's url, plus
		// tagPreference when the preference feed is showing. Store preview sends only the store
		// JSON and storeUrl. If storejson is still null, the exception is caught and nothing
		// opens.
		try {
			if (TAG_GOODS) {
				Intent intent = new Intent(mContext, WebActivity.class);
				JSONObject jo = visibleJsonArray.getJSONObject(pop_index);
				intent.putExtra("sharegood", true);
				intent.putExtra("storeinfo", storejson.toString());
				intent.putExtra("jsongoods", jo.toString());
				intent.putExtra("url", jo.getString("url"));
				if (!tagmyshop) {
					intent.putExtra("tagPreference", true);
				}
				startActivity(intent);
			} else {
				Intent intent = new Intent(mContext, WebActivity.class);
				intent.putExtra("shareshop", true);
				intent.putExtra("storeinfo", storejson.toString());
				intent.putExtra("url", storeUrl);
				startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 编辑产品
	 */
	public void onEdit() {
		// Request code 3 (product) makes onActivityResult update that product's description. Code
		// 1 (store) makes it reload store info.
		try {
			if (TAG_GOODS) {
				Intent intent1 = new Intent(mContext, GoodsEditActivity.class);
				intent1.putExtra("jsongoods",
						visibleJsonArray.getJSONObject(pop_index).toString());
				startActivityForResult(intent1, 3);
			} else {
				// 编辑店铺信息

				Intent intentEditShop = new Intent(mContext,
						EditShopActivity.class);
				intentEditShop.putExtra("storeinfo", storejson.toString());
				startActivityForResult(intentEditShop, 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 复制产品
	 */
	public void onCopy() {
		// Copies the product URL or storeUrl and confirms with a short toast.
		try {
			if (TAG_GOODS) {

				JSONObject json = visibleJsonArray.getJSONObject(pop_index);
				clip.setText(json.getString("url"));
				Toast.makeText(mContext,
						getString(R.string.MyShopActivity_copy_goods), 0)
						.show();
			} else {
				clip.setText(storeUrl);
				Toast.makeText(mContext,
						getString(R.string.MyShopActivity_copy_shop), 0).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除产品
	 */
	public void onDelete() {
		// handler dismisses the progress dialog at the start of any message. The delete reply is
		// read by onDeleteProductSeccess under handler case 40.
		ProgressDialogOperate.showProgressDialog(mContext);
		try {
			String id = visibleJsonArray.getJSONObject(pop_index).getString("id");
			String[] p = { id };
			new DeleteProductAsyncTask(mContext, handler).execute(p);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初始化
	 */
	private void initValue() {
		Log.i(TAG, "initValue");
		// ShareSDK is set up here, before any share dialog can be opened from the list.
		ShareSDK.initSDK(mContext);
		clip = (ClipboardManager) mContext
				.getSystemService(Context.CLIPBOARD_SERVICE);

		sharedPreferencesHelper = SharedPreferencesHelper
				.getInstance(mContext);

		imageLoader = ImageLoader.getInstance();
	}

	/**
	 * 刷新数据
	 */
	public void resumeView() {
		Log.i(TAG, "resumeView");
		if (storejson == null) {
			needRefreshGoods = true;
			getStoreTask();
		} else {
			if (allJsonArray == null || allJsonArray.length() == 0
					|| visibleJsonArray == null
					|| visibleJsonArray.length() == 0) {
				reflashProductListTask();
			}
		}

		if (myshoptypejson == null) {
			getMyShopCategoryTask();
		}

		if (preferencetypejson == null) {
			getPreferenceCategoryTask();
		}

		//添加完成后
		if (mAddGoodSuccess) {
			refreshForAddGoodsSuccess();
		}
	}

	@SuppressLint("NewApi")
	Handler typeHandler = new Handler() {
		@SuppressLint("NewApi")
		public void handleMessage(Message msg) {

			try {

				switch (msg.what) {
				// 选择了分类
				case 108:
					// All three popups are closed so the list is not hidden behind them while it
					// reloads.
					if (null != typeGoodMenu && typeGoodMenu.isShowing()) {
						typeGoodMenu.dismiss();
						typeGoodMenu = null;
					}
					if (null != pwGoodCtgRightMenu
							&& pwGoodCtgRightMenu.isShowing()) {
						pwGoodCtgRightMenu.dismiss();
						pwGoodCtgRightMenu = null;
					}
					if (null != pwGoodCtgLeftMenu
							&& pwGoodCtgLeftMenu.isShowing()) {
						pwGoodCtgLeftMenu.dismiss();
						pwGoodCtgLeftMenu = null;
					}

					// A category pick always starts from page 1 with sort 9.
					// reflashProductListTask and pull-up then send that category's id.
					page = 1;
					sort = 9;
					// tagfoucsmyshop says which dropdown led here, so the pick sets the tab
					// colours, sets tagmyshop and starts the request for that side only.
					if (tagfoucsmyshop) {

						myShopView.myshop_preference
								.setTextColor(mContext.getResources().getColor(
										R.color.default_text_tab));
						myShopView.tv_myshop_all.setTextColor(mContext
								.getResources().getColor(
										R.color.default_color_main));

						// 设置用于排序的变量
						tagmyshop = true;
						lastSelectLeftMenu = mContext
								.getString(R.string.myshop_type);
						lastSelectRighttMenu = "";
						lastMyShopTypeMenu = new JSONObject(msg.obj.toString());
						getProductListTask(lastMyShopTypeMenu
								.getString("categoryId"));
					} else {

						myShopView.myshop_preference
								.setTextColor(mContext.getResources().getColor(
										R.color.default_color_main));
						myShopView.tv_myshop_all.setTextColor(mContext
								.getResources().getColor(
										R.color.default_text_tab));

						// 设置用于过滤的变量
						tagmyshop = false;
						lastSelectRighttMenu = mContext
								.getString(R.string.myshop_type);
						lastSelectLeftMenu = "";
						lastPreferenceTypeMenu = new JSONObject(msg.obj
								.toString());
						getPreferenceTask(lastPreferenceTypeMenu
								.getString("categoryId"));
					}
					break;
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	// Receives results from all the tasks and popups. The progress dialog is dismissed first for
	// every message. A non-null obj is parsed as a JSON object before the switch; if it is not
	// JSON object text the constructor throws and the switch is skipped.
	Handler handler = new Handler() {
		@SuppressLint("NewApi")
		public void handleMessage(android.os.Message msg) {
			ProgressDialogOperate.dismissProgressDialog();
			JSONObject jsonObject = null;
			try {
				if (msg.obj != null) {
					jsonObject = new JSONObject(msg.obj.toString());
				}

				switch (msg.what) {
				case 0:
					Toast.makeText(mContext,
							getString(R.string.common_network_timeout),
							Toast.LENGTH_LONG).show();
					break;
				// After a delete reply, RecommendFragment is told through its static method as
				// well.
				case 40:
					onDeleteProductSeccess(jsonObject);
					RecommendFragment.deleteGoodSuccess();
					break;
				// Reply to getStoreTask: the guard is cleared before setStore so setStore's own
				// calls are not blocked.
				case GetStoreTask.STORE_INFO:
					getStoreTask = null;
					setStore(jsonObject);
					break;
				// Integral result: clears its guard, then shares the product at pop_index with the
				// message text as the integral value.
				case 60:

					integraltask = null;
					shareAppGoods(msg.obj.toString());
					break;
				case 61:
					integraltask = null;
					Toast.makeText(mContext,
							getString(R.string.common_network_timeout),
							Toast.LENGTH_LONG).show();
					break;
				case 63:
					Toast.makeText(mContext,
							getString(R.string.common_network_timeout),
							Toast.LENGTH_LONG).show();
					break;

				case GetStoreTask.STORE_INFO_ERRORCODE:
					onGetStoreFail();
					break;
				// First-page product list arrived for either feed.
				case 78:
					onGetStoreProductListSuccess(jsonObject);
					break;

				// Load failure for either feed; onGetStoreProductListFailed shows the saved list
				// for the current sort.
				case 79:
				case 1016:
					onGetStoreProductListFailed();
					break;
				case 81:
					onRefreshStoreProductListFailed();
					break;
				case 80:
					ProgressDialogOperate.dismissProgressDialog();
					// Clearing this guard lets getProductListTask start a new request after a
					// pull-up reply.
					getStoreProductListTask = null;
					try {

						JSONArray j = jsonObject.getJSONObject("data")
								.getJSONArray("product");
						Log.i(TAG,
								"REFRASH_STOREPRODUCTLIST_SUCCESS.length()"
										+ j.length());

						if (j.length() == 0) {
							page--;
							Toast.makeText(mContext,
									getString(R.string.addgoods_nomore_goods),
									Toast.LENGTH_SHORT).show();
							ll_pullview.onRefreshComplete();
						} else {
							// Only non-empty pages reach the merge, because the empty case is
							// handled just above.
							handleRefreshStoreProdListRet(j);
						}

					} catch (Exception e) {
						page--;
						Toast.makeText(mContext,
								getString(R.string.CkGoods_refresh_error),
								Toast.LENGTH_SHORT).show();
					}

					break;
				// Both codes open or close the category window next to the open dropdown.
				case 107:
					showCategory();
					break;
				case 111:
					showCategory();
					break;

				// Preference categories arrived. The failure branch only clears the guard, so the
				// next resumeView asks again.
				case 109:
					getPreferenceCategoryTask = null;
					preferencetypejson = jsonObject.getJSONObject("data");
					break;
				case 110:
					getPreferenceCategoryTask = null;
					break;

				// Store-feed categories arrived or failed; handled the same way as the preference
				// categories above.
				case 113:
					myshoptypejson = jsonObject.getJSONObject("data");
					getMyShopCategoryTask = null;
					break;
				case 114:
					getMyShopCategoryTask = null;
					break;

				// Store-feed ordering choices. Each switches to the store feed, then runs a method
				// that sets sort and direction, resets page and loads.
				case 88:
					tagmyshop = true;
					getMyshopList();
					break;
				case 89:
					tagmyshop = true;
					getMySalesList();
					break;
				case 140:
					tagmyshop = true;
					getStocksList();
					break;
				case 90:
					tagmyshop = true;
					getRebatesList();
					break;
				case 93:
					tagmyshop = true;
					getAddtimeList();
					break;
				case 94:
					tagmyshop = true;
					getPriceList();
					break;

				// 优选：默认
				case 91:
					// The preference choices below each set sort (5, 2, 7 or 6), show their label
					// on the right, clear the left label and load page 1 with no category.
					tagmyshop = false;
					lastSelectRighttMenu = mContext
							.getString(R.string.myshop_default);
					lastSelectLeftMenu = "";
					page = 1;
					sort = 5;
					getPreferenceTask(null);
					break;
				// 优选：销量
				case 115:
					tagmyshop = false;
					lastSelectRighttMenu = mContext
							.getString(R.string.myshop_sales);
					lastSelectLeftMenu = "";
					page = 1;
					sort = 2;
					getPreferenceTask(null);
					break;
				// 优选：价格
				case 116:
					tagmyshop = false;
					lastSelectRighttMenu = mContext
							.getString(R.string.myshop_price);
					lastSelectLeftMenu = "";
					page = 1;
					sort = 7;
					getPreferenceTask(null);
					break;
				// 优选：上新
				case 117:
					tagmyshop = false;
					lastSelectRighttMenu = mContext
							.getString(R.string.myshop_addtime);
					lastSelectLeftMenu = "";
					page = 1;
					sort = 6;
					getPreferenceTask(null);
					break;
				default:

					break;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		};
	};

	/**
	 * 获取店铺失败
	 * 
	 * @throws JSONException
	 */
	private void onGetStoreFail() throws JSONException {
		String s = sharedPreferencesHelper.getStringValue("myshop");
		if (s != null)
			setStore(new JSONObject(s));
		getStoreTask = null;
	}

	/**
	 * 获取产品列表失败
	 * 
	 * @throws JSONException
	 */
	private void onGetStoreProductListFailed() throws JSONException {
		// Both guards are cleared because this failure code is shared by the store and preference
		// tasks, which report to the same handler.
		getStoreProductListTask = null;
		getPreferenceTask = null;
		// The timeout toast appears only when Wi-Fi is not active.
		if (!HttpUtil.isWiFiActive(mContext)) {
			Toast.makeText(mContext,
					getString(R.string.common_network_timeout),
					Toast.LENGTH_LONG).show();
		}
		// Loads the list saved for the current sort. Sorts with no case here (8 and 9) keep
		// whatever arrays are already in memory.
		switch (sort) {
		case 1: {
			String goods_def = sharedPreferencesHelper
					.getStringValue("goods_default");
			if (goods_def != null && goods_def != "") {
				visibleJsonArray = new JSONArray(goods_def);
				allJsonArray = new JSONArray(goods_def);
			}
		}
			break;
		case 2: {
			String goods_sales = sharedPreferencesHelper
					.getStringValue("goods_sales");
			if (goods_sales != null && goods_sales != "") {
				visibleJsonArray = new JSONArray(goods_sales);
				allJsonArray = new JSONArray(goods_sales);
			}
		}
			break;
		case 3: {
			String goods_stock = sharedPreferencesHelper
					.getStringValue("goods_stock");
			if (goods_stock != null && goods_stock != "") {
				visibleJsonArray = new JSONArray(goods_stock);
				allJsonArray = new JSONArray(goods_stock);
			}

		}
			break;
		case 4: {
			String goods_null = sharedPreferencesHelper
					.getStringValue("goods_null");
			if (goods_null != null && goods_null != "") {
				visibleJsonArray = new JSONArray(goods_null);
				allJsonArray = new JSONArray(goods_null);
			}

		}
			break;
		case 5: {
			String goods_rec = sharedPreferencesHelper
					.getStringValue("goods_rec");
			if (goods_rec != null && goods_rec != "") {
				visibleJsonArray = new JSONArray(goods_rec);
				allJsonArray = new JSONArray(goods_rec);
			}
		}
			break;
		case 6: {
			String goods_addtime = sharedPreferencesHelper
					.getStringValue("goods_addtime");
			if (goods_addtime != null && goods_addtime != "") {
				visibleJsonArray = new JSONArray(goods_addtime);
				allJsonArray = new JSONArray(goods_addtime);
			}
		}
			break;
		case 7: {
			String goods_price = sharedPreferencesHelper
					.getStringValue("goods_price");
			if (goods_price != null && goods_price != "") {
				visibleJsonArray = new JSONArray(goods_price);
				allJsonArray = new JSONArray(goods_price);
			}
		}
			break;

		default:
			break;
		}

		// 本地有缓存时显示缓存
		if (allJsonArray.length() != 0) {
			// The keyword filter is applied again so the saved list matches the search box before
			// it is drawn.
			if (keyword != null) {
				searchGoods(keyword);
			}
			addListview();
		}
	}

	/**
	 * 获取产品列表成功
	 * 
	 * @throws JSONException
	 */
	private void onGetStoreProductListSuccess(JSONObject jsonObject)
			throws JSONException {
		// Both guards are cleared because either feed's first page lands here. page goes back to 1
		// so the next pull-up asks for page 2.
		getStoreProductListTask = null;
		getPreferenceTask = null;
		page = 1;
		// getJSONArray twice on the same object returns the same array, so both fields hold one
		// array object until searchGoods replaces the visible one.
		allJsonArray = jsonObject.getJSONObject("data").getJSONArray("product");
		visibleJsonArray = jsonObject.getJSONObject("data").getJSONArray(
				"product");
		Log.i(TAG, " allJsonArray.length()=" + allJsonArray.length());
		if (keyword != null) {
			searchGoods(keyword);
		}
		addListview();
	}

	/**
	 * @throws JSONException
	 * 
	 */
	private void onDeleteProductSeccess(JSONObject jsonObject)
			throws JSONException {
		// Success needs code 200 and a message equal, ignoring case, to the success string. The
		// list then reloads from page 1 with no category. Any other code shows nothing.
		if (jsonObject.getInt("code") == 200) {
			String message = jsonObject.getString("message");
			if (message.equalsIgnoreCase(getString(R.string.myshop_delete_product_seccuss))) {
				Toast.makeText(mContext,
						getString(R.string.layout_dialog_drop_success),
						Toast.LENGTH_LONG).show();
				page = 1;
				getProductListTask(null);
			} else {
				Toast.makeText(mContext,
						getString(R.string.myshop_delete_product_fail), Toast.LENGTH_LONG)
						.show();
			}

		}
	}

	private void onRefreshStoreProductListFailed() {
		// The failed page is asked for again on the next pull-up.
		page--;
		ProgressDialogOperate.dismissProgressDialog();
		ll_pullview.onRefreshComplete();
		Toast.makeText(mContext, getString(R.string.CkGoods_refresh_error),
				Toast.LENGTH_SHORT).show();
	}

	// Appends a pulled page to allJsonArray, skipping an item whose JSON text already appears in
	// the serialized list. For example, 2 loaded items plus a page of 3 with one repeat gives 4
	// items at indexes 0 to 3.
	private void handleRefreshStoreProdListRet(JSONArray j)
			throws JSONException {
		if (j.length() > 0) {
			int index = allJsonArray.length();
			for (int i = 0; i < j.length(); i++) {
				if (!allJsonArray.toString().contains(j.get(i).toString())) {
					allJsonArray.put(index, j.get(i));
					index++;
				}
			}
			// The visible list is pointed at the merged array, then saved, filtered again by
			// keyword if a search is active, and redrawn.
			visibleJsonArray = allJsonArray;
			updateSharedPreference();
			if (keyword != null)
				searchGoods(keyword);
			adapter.notifyDataSetChanged();
			ll_pullview.onRefreshComplete();

		}
	}


	/**
	 * 我的店铺点击事件
	 */
	private void getMyshopList() {

		sort = 1;
		sequence = "DESC";
		page = 1;
		lastSelectLeftMenu = mContext.getString(R.string.myshop_default);
		lastSelectRighttMenu = "";
		getProductListTask(null);

	}

	/**
	 * 销量
	 */
	private void getMySalesList() {
		if (mySalesPressed) {
			mySalesPressed = false;
			sequence = "ASC";

		} else {
			mySalesPressed = true;
			sequence = "DESC";
		}
		sort = 2;
		page = 1;
		lastSelectLeftMenu = mContext.getString(R.string.myshop_sales);
		lastSelectRighttMenu = "";
		getProductListTask(null);

	}

	/**
	 * 返利
	 */
	private void getRebatesList() {
		if (rebatesPressed) {
			rebatesPressed = false;
			sequence = "ASC";
		} else {
			rebatesPressed = true;
			sequence = "DESC";
		}
		sort = 8;
		page = 1;
		lastSelectLeftMenu = mContext.getString(R.string.myshop_rebates);
		lastSelectRighttMenu = "";
		getProductListTask(null);

	}

	/**
	 * 库存
	 */
	private void getStocksList() {
		if (stockPressed) {
			stockPressed = false;
			sequence = "ASC";

		} else {
			stockPressed = true;
			sequence = "DESC";
		}
		sort = 3;
		page = 1;
		lastSelectLeftMenu = mContext.getString(R.string.myshop_stock);
		lastSelectRighttMenu = "";
		getProductListTask(null);

	}

	/**
	 * 上新
	 */

	private void getAddtimeList() {
		if (addTimePressed) {
			addTimePressed = false;
			sequence = "ASC";
		} else {
			addTimePressed = true;
			sequence = "DESC";
		}

		sequence = "DESC";
		sort = 6;
		page = 1;
		lastSelectLeftMenu = mContext.getString(R.string.myshop_addtime);
		lastSelectRighttMenu = "";
		getProductListTask(null);

	}

	/**
	 * 价格
	 */
	private void getPriceList() {

		if (pricePressed) {
			pricePressed = false;
			sequence = "ASC";
		} else {
			pricePressed = true;
			sequence = "DESC";
		}
		sort = 7;
		page = 1;
		lastSelectLeftMenu = mContext.getString(R.string.myshop_price);
		getProductListTask(null);

	}

	/**
	 * 刷新
	 */
	private void reflashProductListTask() {

		try {
			page = 1;
			if (tagmyshop) {
				if (sort == 9) {
					String[] par = { String.valueOf(sort),
							String.valueOf(page), keyword,
							lastMyShopTypeMenu.getString("categoryId"),
							sequence };

					new GetStoreProductListV2AsyncTask(handler, mContext)
							.execute(par);
				} else {
					String[] par = { String.valueOf(sort),
							String.valueOf(page), keyword, null, sequence };
					new GetStoreProductListV2AsyncTask(handler, mContext)
							.execute(par);
				}
			} else {
				if (sort == 9) {
					String[] par = {
							String.valueOf(sort),
							String.valueOf(page),
							keyword,
							lastPreferenceTypeMenu.getString("categoryId") };
					new GetSpecialsProductListTask(handler, mContext)
							.execute(par);
				} else {
					String[] par = { String.valueOf(sort),
							String.valueOf(page), keyword, null, sequence };

					new GetSpecialsProductListTask(handler, mContext)
							.execute(par);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 获取产品列表
	 */
	private void getProductListTask(String categoryid) {
		// Runs one store-feed request at a time; while one is pending, a second call only shows a
		// toast. A null categoryid means no category filter. The guard is cleared in the success
		// and failure paths and in onStop.
		if (getStoreProductListTask == null) {

			if (!ProgressDialogOperate.isShowing()) {
				ProgressDialogOperate.showProgressDialog(mContext);
			}
			String[] par = { String.valueOf(sort), String.valueOf(page),
					keyword, categoryid, sequence };
			getStoreProductListTask = new GetStoreProductListV2AsyncTask(
					handler, mContext);
			getStoreProductListTask.execute(par);
		} else {
			Toast.makeText(mContext,
					getString(R.string.MyShopActivity_getproducttask_exist),
					0).show();
		}
	}

	/**
	 * 获取优选商品列表
	 */
	private void getPreferenceTask(String categoryid) {
		// Same one-at-a-time rule for the preference feed. Its parameters are sort, page, keyword
		// and category, without sequence.
		if (getPreferenceTask == null) {
			if (!ProgressDialogOperate.isShowing()) {
				ProgressDialogOperate.showProgressDialog(mContext);
			}
			String[] par = { String.valueOf(sort), String.valueOf(page),
					keyword, categoryid };
			getPreferenceTask = new GetSpecialsProductListTask(handler, mContext);
			getPreferenceTask.execute(par);
		} else {
			Toast.makeText(mContext,
					getString(R.string.MyShopActivity_getproducttask_exist),
					0).show();
		}

	}

	/**
	 * 显示分类
	 * */
	private void showCategory() {
		// Works as a toggle. The window opens only if the dropdown for the same side is still
		// open, placed just right of that dropdown. For example, a left button at screen (20, 300)
		// that is 80 high with a 400-wide dropdown gives x = 20 + 400 - 10 = 410 and y = 300 + 5 +
		// 80 = 385.
		try {
			if (null != typeGoodMenu && typeGoodMenu.isShowing()) {
				typeGoodMenu.dismiss();
				typeGoodMenu = null;
				return;
			}

			WindowManager wm = (WindowManager) mContext
					.getSystemService(Context.WINDOW_SERVICE);
			int wwidth = wm.getDefaultDisplay().getWidth();

			if (tagfoucsmyshop) {
				typeGoodMenu = new GoodsTypeDropdownMenuWindow(mContext,
						typeHandler, lastMyShopTypeMenu, myshoptypejson);
				if (pwGoodCtgLeftMenu != null && pwGoodCtgLeftMenu.isShowing()) {
					int[] location = new int[2];
					myShopView.buton_layout_left
							.getLocationOnScreen(location);
					int x = location[0] + pwGoodCtgLeftMenu.getWidth() - 10;
					int y = location[1] + 5 + myShopView.buton_layout_left.getHeight();
					typeGoodMenu.showAtLocation(myShopView.buton_layout_left, 0, x, y);
				}
			} else {
				typeGoodMenu = new GoodsTypeDropdownMenuWindow(mContext,
						typeHandler, lastPreferenceTypeMenu, preferencetypejson);
				if (pwGoodCtgRightMenu != null
						&& pwGoodCtgRightMenu.isShowing()) {
					int[] location = new int[2];
					myShopView.buton_layout_right
							.getLocationOnScreen(location);
					int x = location[0] + pwGoodCtgRightMenu.getWidth()-10;
					int y = location[1]+ 5 + myShopView.buton_layout_right.getHeight();
					typeGoodMenu.showAtLocation(myShopView.img_drop_menu_right,
							0, x,y);
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 获取店铺信息.
	private void getStoreTask() {
		// Starts a store fetch only when none is pending; handler clears the guard on success or
		// failure.
		if (getStoreTask == null) {
			getStoreTask = new GetStoreTask(handler, mContext);
			getStoreTask.execute();
		}

	}

	// 优选分类.
	private void getPreferenceCategoryTask() {
		// The string argument picks which category tree is loaded. handler stores the result under
		// 109 and clears the guard on 109 or 110.
		if (getPreferenceCategoryTask == null) {
			getPreferenceCategoryTask = new GetProductCategoryAsyncTask(
					mContext, handler, "4");
			getPreferenceCategoryTask.execute();
		}
	}

	// 店铺分类.
	private void getMyShopCategoryTask() {
		// Store-feed category tree. handler stores the result under 113 and clears the guard on
		// 113 or 114.
		if (getMyShopCategoryTask == null) {
			getMyShopCategoryTask = new GetProductCategoryAsyncTask(mContext,
					handler, "1");
			getMyShopCategoryTask.execute();
		}
	}

	/**
	 * @param jsonObject
	 * @throws JSONException
	 */
	private void setStore(JSONObject jsonObject) throws JSONException {

		try {

			// 202: 未注册店铺，跳转到注册页
			if (jsonObject.has("code")
					&& jsonObject.getInt("code") == 202) {
				Intent intent = new Intent(mContext, RegActivity.class);
				intent.putExtra("TAG", 1);
				startActivity(intent);
				((Activity) mContext).finish();

			} else {

				JSONObject jsonObject1 = jsonObject.getJSONObject("data");
				JSONArray jsonArray = jsonObject1.getJSONArray("store");

				sharedPreferencesHelper
						.putStringValue("myshop", jsonObject1.toString());
				JSONObject json = jsonArray.getJSONObject(0);
				storejson = json;
				initStoreValue(json);

				if (needRefreshGoods) {
					needRefreshGoods = false;
					getProductListTask(null);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * @param json
	 * @throws JSONException
	 */
	private void initStoreValue(JSONObject json) throws JSONException {
		// Writes into the header views held by myShopView, so the header row must already have
		// been bound. initViewMyShop calls this again whenever it binds the header, which keeps
		// the store info on screen after rebinding.
		storeId = json.getInt("id");
		storeName = json.getString("storeName");
		storeUrl = json.getString("storeUrl");
		storeLogo = json.getString("storeLogo");
		myShopView.tv_shop_name.setText(storeName);
		myShopView.tv_shop_watch.setText(getResources().getString(
				R.string.myshop_watch));
		DisplayImageOptions options = UniversalImageLoaderContext.setOptions();
		imageLoader.displayImage(storeLogo, myShopView.iv_shop_image, options);
	}

	/**
	 * 加载listview
	 * 
	 * @throws JSONException
	 */
	public void addListview() throws JSONException {

		updateSharedPreference();
		Log.i(TAG, "visibleJsonArray.length()=" + visibleJsonArray.length());

		ll_pullview
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
					@Override
					public void onRefresh(
							PullToRefreshBase<ListView> refreshView) {

						try {
							page++;
							Log.i(TAG, "onRefresh-page=" + page);
							if (tagmyshop) {
								if (sort == 9) {
									String[] par = {
											String.valueOf(sort),
											String.valueOf(page),
											keyword,
											lastMyShopTypeMenu
													.getString("categoryId"),
											sequence };

									new GetStoreProductListV2AsyncTask(handler,
											mContext).execute(par);
								} else {
									String[] par = { String.valueOf(sort),
											String.valueOf(page), keyword, null,
											sequence };

									new GetStoreProductListV2AsyncTask(handler,
											mContext).execute(par);
								}
							} else {
								if (sort == 9) {
									String[] par = {
											String.valueOf(sort),
											String.valueOf(page),
											keyword,
											lastPreferenceTypeMenu
													.getString("categoryId") };
									new GetSpecialsProductListTask(handler,
											mContext).execute(par);
								} else {
									String[] par = { String.valueOf(sort),
											String.valueOf(page), keyword, null };

									new GetSpecialsProductListTask(handler,
											mContext).execute(par);
								}

							}

						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				});

		adapter.notifyDataSetChanged();
		ll_pullview.onRefreshComplete();
	}

	/**
	 * 存数据
	 */
	private void updateSharedPreference() {
		// Saves visibleJsonArray under the key for the current sort. onGetStoreProductListFailed
		// reads the same keys. Sorts 8 and 9 have no key and are not saved.
		switch (sort) {
		case 1:
			sharedPreferencesHelper.putStringValue("goods_default",
					visibleJsonArray.toString());
			break;
		case 2:
			sharedPreferencesHelper.putStringValue("goods_sales",
					visibleJsonArray.toString());
			break;
		case 3:
			sharedPreferencesHelper.putStringValue("goods_stock",
					visibleJsonArray.toString());
			break;
		case 4:
			sharedPreferencesHelper.putStringValue("goods_null",
					visibleJsonArray.toString());
			break;
		case 5:
			sharedPreferencesHelper.putStringValue("goods_rec",
					visibleJsonArray.toString());
			break;
		case 6:
			sharedPreferencesHelper.putStringValue("goods_addtime",
					visibleJsonArray.toString());
			break;
		case 7:
			sharedPreferencesHelper.putStringValue("goods_price",
					visibleJsonArray.toString());
			break;
		}
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	// Filters allJsonArray into a new visibleJsonArray by case-insensitive substring match on
	// productName. For example, " Tea " becomes "tea" and matches "Green TEA". An empty keyword
	// copies every item. A null keyword changes nothing. An item without productName throws, and
	// the catch leaves the list as filtered so far.
	public void searchGoods(String keywords) {

		keyword = keywords;
		if (keyword != null) {
			String temp = keyword.trim().toLowerCase();

			visibleJsonArray = new JSONArray();
			int index = 0;
			try {
				if (temp.equals("")) {
					for (int i = 0; i < allJsonArray.length(); i++) {
						visibleJsonArray.put(index, allJsonArray.get(i));
						index++;
					}
				} else {
					for (int i = 0; i < allJsonArray.length(); i++) {
						JSONObject json = new JSONObject(
								allJsonArray.getString(i));
						String productName = json.getString("productName");
						if (productName.toLowerCase().contains(temp)) {
							visibleJsonArray.put(index, allJsonArray.get(i));
							index++;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// Sends the keyword to the server as a fresh page-1 store-feed query. The keyword is an empty
	// string when the box is cleared. onGetStoreProductListSuccess then filters the result locally
	// with the same keyword.
	public void searchGoodsFromServer(String keywords) {
		keyword = keywords;
		page = 1;
		getProductListTask(null);
	}

	/**
	 * 页面关闭,清除任务
	 */
	@Override
	public void onStop() {

		// Pending requests are cancelled and their guards cleared, so the next visit is not
		// blocked by a reply that will never arrive.
		if (getStoreProductListTask != null) {
			getStoreProductListTask.cancel(true);
			getStoreProductListTask = null;
		}
		if (getPreferenceTask != null) {
			getPreferenceTask.cancel(true);
			getPreferenceTask = null;
		}
		if (integraltask != null) {
			integraltask.cancel(true);
			integraltask = null;
		}
		if (getStoreTask != null) {
			getStoreTask.cancel(true);
			getStoreTask = null;
		}

		super.onStop();
	}

	// Reloads only store info after the shop edit. needRefreshGoods is cleared so the product list
	// is not fetched again.
	public void onModifyShopNmaeSuccess() {
		needRefreshGoods = false;
		getStoreTask();
	}

	/**
	 * 接收返回对象
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		Log.i(TAG, "onActivityResult requestCode=" + requestCode
				+ ",resultCode=" + resultCode + ",data=" + data);

		// Request codes: 1 comes from EditShopActivity, 2 from AddGoodsActivity and 3 from
		// GoodsEditActivity. Each is acted on only with RESULT_OK.
		switch (requestCode) {
		case 1:

			if (resultCode == Activity.RESULT_OK)
				onModifyShopNmaeSuccess();
			break;

		case 2:

			if (resultCode == Activity.RESULT_OK) {
				addGoodSuccess();
			}
			break;

		case 3:

			if (resultCode == Activity.RESULT_OK) {
				android.util.Log.i("shb", "mod prodecut desc result");
				updateDesc(data.getIntExtra("id", -1),
						data.getStringExtra("desc"));
			}
			break;
		}
	}

	/**
	 * 更新商品描述
	 * 
	 * @param id
	 * @param desc
	 */
	private void updateDesc(int id, String desc) {

		android.util.Log.i("shb", "rec id, desc:" + id + ", " + desc);
		try {
			// Replaces productDescription on the first visible item whose id matches. When the
			// "id" extra is missing, id is -1, which matches only an item whose id is -1. The list
			// is not redrawn here.
			for (int i = 0; i < visibleJsonArray.length(); i++) {
				JSONObject json = visibleJsonArray.getJSONObject(i);
				if (json.getInt("id") == id) {
					json.remove("productDescription");
					json.put("productDescription", desc);
					break;
				}
			}
		} catch (Exception e) {
			android.util.Log.i("shb", e.toString());
		}
	}

	/** 创建商品成功的标志，供myshopfragment中的listview刷新时使用 */
	public static void addGoodSuccess() {
		mAddGoodSuccess = true;
	}

	/**
	 * 添加完成后刷新数据
	 */
	private void refreshForAddGoodsSuccess() {

		// Shows the store tab as selected and reloads that feed in add-time order. getAddtimeList
		// flips addTimePressed as it would on a tap.
		myShopView.tv_myshop_all.setTextColor(text_blue);
		myShopView.myshop_preference.setTextColor(text_gray);
		
		tagmyshop = true;
		getAddtimeList();
		mAddGoodSuccess = false;

	}

	// Reads store[0].id from the saved "myshop" JSON, which setStore writes as the reply's "data"
	// object. Bad JSON is printed and storeId is left as it was.
	private void getStroeID() {
		sharedPreferencesHelper = SharedPreferencesHelper.getInstance(mContext);
		String s = sharedPreferencesHelper.getStringValue("myshop");
		if (s != null) {
			try {
				JSONObject jsonObject = new JSONObject(s);
				if (jsonObject != null) {
					storeId = jsonObject.getJSONArray("store").getJSONObject(0)
							.getInt("id");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// Only records the scroll state in viewStatus.
			viewStatus = scrollState;
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			PauseOnScrollListener listener = new PauseOnScrollListener(
					imageLoader, true, true);
		}
	};
	ListView actualListView = null;
	int viewStatus = 0;

	/**
	 * MyShopView
	 * 
	 */
	private class MyShopView {

		LinearLayout buton_layout_left;
		LinearLayout buton_layout_right;
		TextView tv_shop_name;
		TextView tv_shop_watch;
		ImageView iv_shop_image;
		ImageView ivShopAdd;
		ImageView ivShopPreview;
		ImageView ivShopShare;
		ImageView ivShopGroup;
		LinearLayout ll_shop_menu;
		ImageView img_drop_menu_left;
		ImageView img_drop_menu_right;
		ImageView iv_shop_tagimg;
		TextView tv_myshop_all;
		TextView myshop_preference;
		LinearLayout ll_myshop_des;
		EditText etSearchText;
		ImageView ivSearch;
		ImageView ivClearSearch;
	}

	// Holder for the "no products" row, filled in initShopGoodNullView.
	private class ShopGoodNullView {
		LinearLayout ll_null;
		LinearLayout ll_null_add;
		Button btn_add_now;
		TextView tv_add_info;

	}

	/**
	 * MyAdapter
	 * 
	 */
	private class MyAdapter extends BaseAdapter {

		/**
		 * 返回item的个数
		 */
		@Override
		public int getCount() {
			// For n products the count is ceil(n/2 + 1). For example, n = 5 gives 4 rows (header
			// plus items 0-1, 2-3 and 4), and n = 4 gives 3 rows. An empty list gives 2 rows:
			// header and empty view.
			return visibleJsonArray.length() > 0 ? (int) Math
					.ceil((visibleJsonArray.length() / 2.0) + 1) : 2;
		}

		/**
		 * 根据position返回相对的item
		 */
		@Override
		public Object getItem(int position) {
			JSONObject jsonObject = null;
			try {
				// Uses the position directly as an index into visibleJsonArray; getView does its
				// own mapping with the header and pairs.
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

		/**
		 * 渲染每一个item
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View listItem;

			Log.i(TAG, "getView=" + "position=" + position);
			if (position == 0) {
				// 店铺信息头部
				listItem = initViewMyShop(convertView);
			} else {
				if (visibleJsonArray.length() == 0) {
					// 没有商品时显示空视图
					listItem = initShopGoodNullView(convertView);
				} else {
					// 获取数据index

					final int id = (position - 1) * 2;
					listItem = LayoutInflater.from(mContext).inflate(
							R.layout.item_shop_good_list, null);
					if (id < visibleJsonArray.length()) {
						getViewShopGood(listItem, R.id.item_shop_good_list_left, id);
						if (id + 1 < visibleJsonArray.length()) {
							getViewShopGood(listItem, R.id.item_shop_good_list_right, id + 1);
						}
					}
				}
			}
			return listItem;
		}

		private View initShopGoodNullView(View convertView) {

			// A recycled view is reused only if its tag marks it as the empty view; otherwise a
			// new one is inflated and tagged.
			if (!isTypeCorrect(convertView,ItemType.TYPE_NULL_VIEW)){
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.view_shop_good_null, null);
				//item 标志
				mShopGoodNullView.ll_null = (LinearLayout) convertView
						.findViewById(R.id.ll_null);
				mShopGoodNullView.ll_null_add = (LinearLayout) convertView
						.findViewById(R.id.ll_null_add);
				mShopGoodNullView.btn_add_now = (Button) convertView
						.findViewById(R.id.btn_add_now);
				mShopGoodNullView.tv_add_info = (TextView) convertView
						.findViewById(R.id.tv_add_info);
				ItemTag tag = new ItemTag();
				tag.type = ItemType.TYPE_NULL_VIEW;
				convertView.setTag(tag);
			}

			// Only the default store sort (1) shows the "add now" prompt. Its character right
			// after the left text gets a 60-pixel size span, so a left text of length 4 enlarges
			// the character at index 4. Other sorts show the plain empty view.
			if (sort == 1) {
				mShopGoodNullView.ll_null_add.setVisibility(View.VISIBLE);
				mShopGoodNullView.ll_null.setVisibility(View.GONE);
				mShopGoodNullView.btn_add_now.setOnClickListener(clickListener);
				String addinfoleft = getString(R.string.myshop_add_infoleft);
				String addinfo = addinfoleft
						+ getString(R.string.myshop_add_inforight);
				int len = addinfoleft.length();
				SpannableString ss = new SpannableString(addinfo);
				ss.setSpan(new AbsoluteSizeSpan(60), len, len + 1,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				mShopGoodNullView.tv_add_info.setText(ss);

			} else {
				mShopGoodNullView.ll_null.setVisibility(View.VISIBLE);
				mShopGoodNullView.ll_null_add.setVisibility(View.GONE);
			}
			return convertView;
		}

		private View initViewMyShop(View convertView) {
			// Product rows have no tag on their root view, so they never pass this check and are
			// never reused as the header.
			if (!isTypeCorrect(convertView,ItemType.TYPE_SHOP_VIEW)){
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.view_myshop, null);
				myShopView.buton_layout_left = (LinearLayout) convertView
						.findViewById(R.id.buton_layout_left);
				myShopView.buton_layout_right = (LinearLayout) convertView
						.findViewById(R.id.buton_layout_right);
				myShopView.tv_shop_name = (TextView) convertView
						.findViewById(R.id.tv_shop_name);
				myShopView.tv_shop_watch = (TextView) convertView
						.findViewById(R.id.tv_shop_watch);
				myShopView.iv_shop_image = (ImageView) convertView
						.findViewById(R.id.iv_shop_image);
				myShopView.ivShopAdd = (ImageView) convertView
						.findViewById(R.id.iv_shop_add);
				myShopView.ivShopGroup = (ImageView) convertView
						.findViewById(R.id.iv_shop_group);
				myShopView.ivShopPreview = (ImageView) convertView
						.findViewById(R.id.iv_shop_preview);
				myShopView.ivShopShare = (ImageView) convertView
						.findViewById(R.id.iv_shop_share);
				myShopView.ll_shop_menu = (LinearLayout) convertView
						.findViewById(R.id.ll_shop_menu);
				myShopView.img_drop_menu_left = (ImageView) convertView
						.findViewById(R.id.img_goodscatg_menu);
				myShopView.img_drop_menu_right = (ImageView) convertView
						.findViewById(R.id.img_drop_menu_right);
				myShopView.iv_shop_tagimg = (ImageView) convertView
						.findViewById(R.id.iv_shop_tagimg);
				myShopView.tv_myshop_all = (TextView) convertView
						.findViewById(R.id.myshop_all);
				myShopView.myshop_preference = (TextView) convertView
						.findViewById(R.id.myshop_preference);
				myShopView.ll_myshop_des = (LinearLayout) convertView
						.findViewById(R.id.ll_myshop_des);
				myShopView.etSearchText = (EditText) convertView
						.findViewById(R.id.et_shop_search);
				myShopView.ivSearch = (ImageView) convertView
						.findViewById(R.id.iv_shop_search_go);
				myShopView.ivClearSearch = (ImageView) convertView
						.findViewById(R.id.iv_shop_search_clear);

				ItemTag tag = new ItemTag();
				tag.type = ItemType.TYPE_SHOP_VIEW;
				convertView.setTag(tag);
				
			}
			
			// Listeners and tab colours are set on every bind, whether the view was inflated now
			// or reused.
			myShopView.buton_layout_left.setOnClickListener(clickListener);
			myShopView.buton_layout_right.setOnClickListener(clickListener);
			myShopView.ivShopAdd.setOnClickListener(clickListener);
			myShopView.ivShopGroup.setOnClickListener(clickListener);
			myShopView.ivShopPreview.setOnClickListener(clickListener);
			myShopView.ivShopShare.setOnClickListener(clickListener);
			myShopView.ll_shop_menu.setOnClickListener(clickListener);
			myShopView.img_drop_menu_left.setOnClickListener(clickListener);
			myShopView.img_drop_menu_right.setOnClickListener(clickListener);
			myShopView.myshop_preference.setOnClickListener(clickListener);
			 if (tagfoucsmyshop) {
			 myShopView.myshop_preference
					.setTextColor(mContext.getResources().getColor(
							R.color.default_text_tab));
			 myShopView.tv_myshop_all.setTextColor(mContext.getResources()
					.getColor(R.color.default_color_main));
			 }
			 else{
			myShopView.myshop_preference
					.setTextColor(mContext.getResources().getColor(
							R.color.default_color_main));
			
			 myShopView.tv_myshop_all.setTextColor(mContext.getResources()
					.getColor(R.color.default_text_tab));
			 }
			 
			
			myShopView.ll_myshop_des.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 编辑店铺信息
					TAG_GOODS = false;
					onEdit();
				}
			});

			// Puts the current keyword back into the search box when the header is rebound.
			myShopView.etSearchText.setText(keyword);
			myShopView.etSearchText.setOnKeyListener(new View.OnKeyListener() {
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					// Acts only on Enter key-down so a press searches once. Returning true
					// consumes it.
					if (KeyEvent.KEYCODE_ENTER == keyCode
							&& event.getAction() == KeyEvent.ACTION_DOWN) {
						ProgressDialogOperate.showProgressDialog(mContext);
						try {
							String text = myShopView.etSearchText.getText()
									.toString().trim();

							searchGoodsFromServer(text);
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							ProgressDialogOperate.dismissProgressDialog();
						}
						return true;
					}
					return false;
				}
			});

			myShopView.ivSearch.setOnClickListener(clickListener);
			myShopView.ivClearSearch.setOnClickListener(clickListener);

			// Refills the header from storejson when the store is already loaded.
			if (storejson != null && !"".equals(storejson)) {
				try {
					initStoreValue(storejson);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			return convertView;
		}

		/**
		 * Fills one half of a product row. The position tag on the share, delete and info views is
		 * read back into pop_index by the click listeners. Only the store feed shows share and
		 * delete; the preference feed hides the button bar and shows a save icon.
		 */
		private View getViewShopGood(View parent, int resource,final int position) {

			GoodItemView itemView = new GoodItemView();
			
			View convertView = parent.findViewById(resource);
				itemView.tv_goods_name = (TextView) convertView
						.findViewById(R.id.tv_goods_name);
				itemView.iv_image = (ImageView) convertView
						.findViewById(R.id.iv_image);
				itemView.img_nostock = (ImageView) convertView
						.findViewById(R.id.img_nostock);
				itemView.tv_price = (TextView) convertView
						.findViewById(R.id.tv_price);
				itemView.tv_rebates = (TextView) convertView
						.findViewById(R.id.tv_rebates);
				itemView.iv_tag = (ImageView) convertView
						.findViewById(R.id.img_tag);
				itemView.llShopGoodShare = (LinearLayout) convertView
						.findViewById(R.id.ll_shop_good_share);
				itemView.llShopGoodDelete = (LinearLayout) convertView
						.findViewById(R.id.ll_shop_good_delete);
				itemView.ivWinSave = (ImageView) convertView
						.findViewById(R.id.iv_win_save);
				itemView.llShopGoodBtn = (LinearLayout) convertView
						.findViewById(R.id.ll_shop_good_btn);
				
				
				if (tagmyshop) {
					// 分享
					itemView.llShopGoodShare.setTag(position);
					itemView.llShopGoodShare.setVisibility(View.VISIBLE);
					itemView.llShopGoodShare
							.setOnClickListener(clickListener);
					// 删除
					itemView.llShopGoodDelete.setTag(position);
					itemView.llShopGoodDelete.setVisibility(View.VISIBLE);
					itemView.llShopGoodDelete
							.setOnClickListener(clickListener);
				} else {
					itemView.llShopGoodBtn.setVisibility(View.GONE);

					// 保存
					itemView.ivWinSave.setImageResource(R.drawable.ic_save);
				}

				itemView.ll_goods_info = (LinearLayout) convertView
						.findViewById(R.id.ll_goods_info);
				itemView.ll_goods_info.setOnClickListener(clickListener);
				itemView.ll_goods_info.setTag(position);
				itemView.ll_goods_info
						.setOnLongClickListener(onLongClickListener);
			convertView.setTag(itemView);
				try {
					JSONObject json = visibleJsonArray.getJSONObject(position);
					String productName = json.getString("productName");
					String stock = json.getString("stock");
					String rebates = json.getString("rebates");
					String url = json.getString("url");
					String productImage = json.getString("productImage");
					String productDescription = json
							.getString("productDescription");
					String id = json.getString("id");
					String productPrice = json.getString("productPrice");

					ImageView img_product_menu = itemView.img_product_menu;
					itemView.tv_goods_name.setText("" + productName + "\n");

					int iPosition = Integer.parseInt(id);
					itemView.tv_price.setText(productPrice);
					// The out-of-stock mark shows only when the stock text is exactly "0".
					if (stock != null && stock.equals("0")) {
						itemView.img_nostock.setVisibility(View.VISIBLE);
					} else {
						itemView.img_nostock.setVisibility(View.GONE);
					}

					itemView.tv_rebates.setText(rebates);

					// The image URL is kept in the view's tag next to the image loader call that
					// fills it.
					itemView.iv_image.setTag(productImage);
					DisplayImageOptions options = UniversalImageLoaderContext
							.setOptions();
					imageLoader.displayImage(productImage, itemView.iv_image,
							options);
				} catch (JSONException e1) {
					e1.printStackTrace();
				}

		 convertView.setVisibility(View.VISIBLE);
			
			return convertView;
		}
		

		/**
		 * item中的控件
		 */
		private class GoodItemView {

			TextView tv_goods_name;
			TextView tv_price;
			TextView tv_rebates;
			ImageView iv_image;
			ImageView img_product_menu;
			ImageView img_nostock;
			ImageView iv_tag;
			ImageView ivWinSave;
			LinearLayout ll_goods_info;
			LinearLayout ll_munu_img;
			LinearLayout llShopGoodShare;
			LinearLayout llShopGoodDelete;
			LinearLayout llShopGoodBtn;

		}
		
		private class ItemType{
			public static final int TYPE_SHOP_VIEW = 1;
			public static final int TYPE_NULL_VIEW = 2;
			public static final int TYPE_GOOD_ITEM = 3;
		}
		
		/**
		 * True only when the recycled view exists and carries an ItemTag with the requested type.
		 */
		private boolean isTypeCorrect(View convertView,int type){
			if (convertView != null && convertView.getTag() != null){
				ItemTag tag = (ItemTag)convertView.getTag();
				if (tag.type != type){
					return false;
				}else{
					return true;
				}
			}else{
				return false;
			}
		}
		
		private class ItemTag{
			int type;
			GoodItemView item;
		}
	}

	private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {

		@Override
		public boolean onLongClick(View v) {
			// A long press on a product's info area opens the product editor for the item at the
			// tagged position. Returning false leaves the press unconsumed.
			switch (v.getId()) {
			case R.id.ll_goods_info:
				TAG_GOODS = true;
				pop_index = Integer.parseInt(v.getTag().toString());
				onEdit();
				break;

			default:
				break;
			}
			return false;
		}
	};

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// Dispatches by view id. The store-side tab ids open the left dropdown and set
			// tagfoucsmyshop to true. The preference-side ids open the right dropdown and set it
			// to false. Product actions read the position tag into pop_index before calling the
			// shared action methods.
			switch (v.getId()) {

			case R.id.buton_layout_left:
			case R.id.myshop_all:
			case R.id.img_goodscatg_menu:
				tagfoucsmyshop = true;
				showGoodsLeftCtgPopList(myShopView.buton_layout_left);
				break;
			case R.id.buton_layout_right:
			case R.id.img_drop_menu_right:
			case R.id.myshop_preference:
				tagfoucsmyshop = false;
				showGoodsRightCtgPopList(myShopView.buton_layout_right);
				break;
			case R.id.iv_shop_share:
				TAG_GOODS = false;
				onShare();
				break;

			case R.id.iv_shop_group:
				Intent groupIntent = new Intent(mContext,
						GroupProductActivity.class);
				startActivity(groupIntent);
				break;

			case R.id.iv_shop_preview:
				TAG_GOODS = false;
				onPreview();
				break;

			case R.id.iv_shop_add:
				onAdd();

				break;
			// Same as onAdd except that storeId is not first reloaded from the saved store JSON.
			case R.id.btn_add_now:
				Intent intent = new Intent(mContext, AddGoodsActivity.class);
				intent.putExtra("addgoods", 2);
				intent.putExtra("storeId", storeId);
				startActivityForResult(intent, 2);
				break;

			// Searches the server with the trimmed box text, like pressing Enter in the search
			// box.
			case R.id.iv_shop_search_go:
				ProgressDialogOperate.showProgressDialog(mContext);
				try {
					String text = myShopView.etSearchText.getText().toString()
							.trim();
					searchGoodsFromServer(text);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					ProgressDialogOperate.dismissProgressDialog();
				}
				break;

			// Clears the box and reloads page 1 with an empty keyword, which searchGoods then
			// treats as "keep every item".
			case R.id.iv_shop_search_clear:
				ProgressDialogOperate.showProgressDialog(mContext);
				try {
					String text = "";
					myShopView.etSearchText.setText(text);
					searchGoodsFromServer(text);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					ProgressDialogOperate.dismissProgressDialog();
				}
				break;

			case R.id.ll_shop_good_share:
				TAG_GOODS = true;
				pop_index = Integer.parseInt(v.getTag().toString());
				onShare();
				break;

			case R.id.ll_shop_good_delete:
				TAG_GOODS = true;
				pop_index = Integer.parseInt(v.getTag().toString());
				onDelete();
				break;

			case R.id.ll_goods_info:
				TAG_GOODS = true;
				pop_index = Integer.parseInt(v.getTag().toString());
				onPreview();
				break;

			default:
				break;
			}
		}
	};

}
