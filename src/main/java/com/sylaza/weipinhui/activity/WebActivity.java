/*
 * Shows a web page in a WebView and lets the user share what it shows (a product, a shop, a
 * promotion or a news item) or add the shown product. onCreate reads Intent extras to pick the
 * mode through the TAG flags and the JSON fields. For some modes it starts a background task whose
 * reply arrives in handler by msg.what, and the reply fills those same fields and reveals the
 * share control. onShare later picks one share builder from the flags, and each builder goes
 * through setshareParam and then setShareFrameBtnVisibility to open the dialog. Back presses step
 * through WebView history until the first loaded URL, then leave and report any successful add to
 * the caller.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.onekeyshare.MySharePlatformView;
import com.sylaza.weipinhui.onekeyshare.OnekeyShare;
import com.sylaza.weipinhui.task.AddProductShareAsyncTask;
import com.sylaza.weipinhui.task.GetInformationTask;
import com.sylaza.weipinhui.task.GetProductTask;
import com.sylaza.weipinhui.task.ShowPromotionsTask;
import com.sylaza.weipinhui.task.getGetIntegralListAsyncTask;
import com.sylaza.weipinhui.thread.AddProductsThread;
import com.sylaza.weipinhui.util.Apk;
import com.sylaza.weipinhui.util.Contents;
import com.sylaza.weipinhui.WeipinApplication;
import com.sylaza.weipinhui.util.Log;
import com.sylaza.weipinhui.util.ProgressDialogOperate;
import com.sylaza.weipinhui.util.ShareCreditSettingHelper;
import com.sylaza.weipinhui.util.SharedPreferencesHelper;

import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Its fields are shared between onCreate, the handler callbacks and the share methods. The handler
 * is created with the activity on the main thread, so task replies change these fields on that
 * same thread.
 */
public class WebActivity extends DefaultActivity {
	/** webview */
	WebView webview;
	/** url */
	private String url;
	/** image */
	private String img;
	/**
	 * An empty string here means shareNews shares url instead.
	 */
	private String share_url = "";
	private String info = null;
	private boolean setcredit = false;
	/**
	 * The value "-1" makes onCreate fall back to the shop id saved in preferences (see
	 * getStoreID).
	 */
	private String storeId = null;
	private String productinfo = null;
	private String productId = null;
	private GetInformationTask mGetInformationTask = null;

	private GetProductTask mGetProductTask = null;
	private ShareCreditSettingHelper shareCreditSet = null;
	/**
	 * True when the add action is offered, either from the "addgoods" extra or after
	 * handleGetProductInfo sees flage 0.
	 */
	private boolean addGood = false;
	/**
	 * Becomes true once an add reply arrives. After that onClick starts no more adds, and
	 * localOnBackPressed returns the product id as the result.
	 */
	private boolean addGoodRet = false;
	private SharedPreferencesHelper sharedPreferencesHelper;
	private String rebate = "0";
	Apk apk = null;
	/** 商品信息，店铺信息 */
	private String goodjson = null;
	private String storejson = null;
	/** 我的促销 */
	private String salesjson = null;
	/** tag标记是分享商品、优惠、新闻 */
	private Boolean TAG_GOODS = false;
	private Boolean TAG_SALES = false;
	private Boolean TAG_NEWS = false;

	/**
	 * When true, goods mode keeps the share control hidden.
	 */
	private Boolean tagPreference = false;
	/** 分享推荐商品 */
	private Boolean TAG_RECOMMEND = false;

	// 标记是否通过GetProductTask获取商品URL
	private boolean mGetProduct = false;

	/** 预览URl **/
	private String preview_url = null;

	private getGetIntegralListAsyncTask integraltask = null;
	private AddProductShareAsyncTask addtask = null;
	private ShowPromotionsTask mPromotionsTask = null;
	/**
	 * Each reply first dismisses the progress dialog and parses msg.obj as JSON when it is
	 * present. The matching task field is set back to null so a later request can start a new
	 * task. A JSONException in any case is printed and the rest of that case is skipped.
	 */
	Handler handler = new Handler() {
		@SuppressLint("NewApi")
		@Override
		public void handleMessage(Message msg) {
			ProgressDialogOperate.dismissProgressDialog();
			JSONObject jsonObject = null;
			try {
				if (msg.obj != null) {
					jsonObject = new JSONObject(msg.obj.toString());
				}
				switch (msg.what) {
				// 添加商品结果
				case 34:
					ProgressDialogOperate.dismissProgressDialog();
					addGoodRet = true;
					setImgAddVisibility(View.GONE);

					// ShareReflash runs whatever code the reply holds, so the page switches to
					// goods sharing after any add reply.
					if(jsonObject.getInt("code")==200){
						Toast.makeText(WebActivity.this,
								jsonObject.getString("message"),
								Toast.LENGTH_LONG).show();
					}else{
						Toast.makeText(WebActivity.this,
								jsonObject.getString("message"),
								Toast.LENGTH_LONG).show();
					}
					
					ShareReflash();
					break;
				// 获取商品失败
				case 123:
					mGetProductTask = null;
					break;

				// 添加商品分享失败
				case 62:
					addtask = null;
					setImgAddVisibility(View.GONE);
					break;

				// 添加商品分享超时
				case 63:
					addtask = null;

					Toast.makeText(
							WebActivity.this,
							getString(R.string.common_network_timeout),
							Toast.LENGTH_LONG).show();

					break;

				// 获取积分成功
				case 60:
					integraltask = null;
					shareAppGoods(msg.obj.toString());
					break;

				// 获取积分超时
				case 61:
					integraltask = null;
					Toast.makeText(
							WebActivity.this,
							getString(R.string.common_network_timeout),
							Toast.LENGTH_LONG).show();
					break;

				// 获取新闻信息成功
				case 120:
					mGetInformationTask = null;
					// The news title becomes the share text. The first image's offersImages
					// becomes the share icon, and with no images img keeps its value from the
					// Intent.
					info = jsonObject.getJSONObject("data").getString("title");
					JSONArray array = jsonObject.getJSONObject("data")
							.getJSONArray("Images");
					if (array.length() > 0) {
						img = array.getJSONObject(0).getString("offersImages");
					}
					setLlShareVisibility(View.VISIBLE);
					break;

				// 获取新闻信息失败
				case 121:
					mGetInformationTask = null;
					break;

				// 获取促销信息成功
				case 118:
					mPromotionsTask = null;
					// The whole data object is kept as text for shareSalse to parse later.
					salesjson = jsonObject.getJSONObject("data").toString();
					setLlShareVisibility(View.VISIBLE);
					break;

				// 获取促销信息失败
				case 119:
					mPromotionsTask = null;
					break;

				// 获取商品成功
				case 122:
					handleGetProductInfo(jsonObject);
					break;
				default:
					break;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// Loads the product URL given by the server, then chooses between add mode and share mode
		// from flage. goodjson keeps the whole data object. storejson is built with only an "id"
		// key, which is all that shareAppGoods reads from it.
		private void handleGetProductInfo(JSONObject jsonObject)
				throws JSONException {
			JSONObject jsonObject1 = jsonObject.getJSONObject("data");
			mGetProductTask = null;
			url = jsonObject1.getString("url");
			webview.loadUrl(url);
			webview.invalidate();
			// flage==0: product can still be added, show the add button
			int flag = jsonObject1.getInt("flage");
			if (flag == 0) {
				addGood = true;
				setImgBackVisibility(View.VISIBLE);
				setLlMesVisibility(View.GONE);
				setLlMenuVisibility(View.GONE);
				setImgAddVisibility(View.VISIBLE);
			} else {
				TAG_GOODS = true;
				if (tagPreference == false) {
					setLlShareVisibility(View.VISIBLE);
				} else {
					setLlShareVisibility(View.GONE);
				}
			}
			goodjson = jsonObject1.toString();
			// For example, storeid "9" gives storejson {"id":"9"}.
			JSONObject jo = new JSONObject();
			jo.put("id", jsonObject1.getString("storeid"));
			storejson = jo.toString();
		}
	};

	/**
	 * Reads the "myshop" preference as JSON and takes store[0].id. For example
	 * {"store":[{"id":17}]} sets storeId to "17". If the preference is missing or cannot be
	 * parsed, storeId keeps its previous value.
	 */
	private void getStoreID() {
		sharedPreferencesHelper = SharedPreferencesHelper
				.getInstance(WebActivity.this);
		String s = sharedPreferencesHelper.getStringValue("myshop");
		if (s != null) {
			try {
				JSONObject jsonobject = new JSONObject(s);
				if (jsonobject != null) {
					JSONObject json = jsonobject.getJSONArray("store")
							.getJSONObject(0);
					storeId = "" + json.getInt("id");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * All extras are read before the WebView is set up. The two early returns, taken when "id" is
	 * empty in load_info mode, skip the WebView setup and page loading entirely.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_web);
		WeipinApplication.instance.mAppUtil.addActivity(WebActivity.this);
		ShareSDK.initSDK(this);
		addTitleView();
		setImgBackVisibility(View.VISIBLE);
		url = getIntent().getStringExtra("url");
		// The default "" keeps share_url non-null, which shareNews relies on for its comparison.
		share_url = getIntent().getExtras().getString("share_url", "");

		img = getIntent().getStringExtra("img");
		info = getIntent().getStringExtra("info");
		storeId = getIntent().getStringExtra("storeId");
		preview_url = getIntent().getStringExtra("preview_url");
 
		// "-1" is a sentinel telling the activity to use the saved shop instead of a passed one.
		if ("-1".equals(storeId)) {
			getStoreID();
		}

		setcredit = getIntent().getBooleanExtra("setcredit", false);
		productId = getIntent().getStringExtra("productId");
		productinfo = getIntent().getStringExtra("productinfo");
		addGood = getIntent().getBooleanExtra("addgoods", false);
		tagPreference = getIntent().getBooleanExtra("tagPreference", false);
		TAG_RECOMMEND = getIntent().getBooleanExtra("recommend", false);
		// Add mode hides the message and menu items and shows the add control.
		if (addGood == true) {
			setRightVisibility(View.VISIBLE);
			setImgBackVisibility(View.VISIBLE);
			setLlMesVisibility(View.GONE);
			setLlMenuVisibility(View.GONE);
			setImgAddVisibility(View.VISIBLE);
		}

		// The blocks below are checked in turn. A later one can override an earlier one, for
		// example "shareshop" resets TAG_GOODS even when "sharegood" also set it.
		if (getIntent().getBooleanExtra("sharegood", false)) {
			TAG_GOODS = true;
			Log.i("", "tagPreference=" + tagPreference);
			if (tagPreference == false) {
				setRightVisibility(View.VISIBLE);
				setLlShareVisibility(View.VISIBLE);
			} else {
				setLlShareVisibility(View.GONE);
			}
			goodjson = getIntent().getStringExtra("jsongoods");
			storejson = getIntent().getStringExtra("storeinfo");
		}
		if (getIntent().getBooleanExtra("shareshop", false)) {
			TAG_GOODS = false;
			setLlShareVisibility(View.VISIBLE);
			storejson = getIntent().getStringExtra("storeinfo");
		}
		// With load_info the promotion is fetched by id and the share control appears on reply
		// 118. Without it the promotion JSON comes in the "jsongoods" extra.
		if (getIntent().getBooleanExtra("sharesales", false)) {
			TAG_SALES = true;
			if (getIntent().getBooleanExtra("load_info", false)) {
				if (mPromotionsTask == null) {
					String id = getIntent().getExtras().getString("id", "");
					if ("".equals(id)) {
						return;
					}
					mPromotionsTask = new ShowPromotionsTask(this, handler);
					String[] params = { id };
					mPromotionsTask.execute(params);
				}
			} else {
				salesjson = getIntent().getStringExtra("jsongoods");
				setLlShareVisibility(View.VISIBLE);
			}
		}

		// With load_info the title and image come from the reply to GetInformationTask. Otherwise
		// info and img from the Intent are used as they are.
		if (getIntent().getBooleanExtra("sharenews", false)) {
			TAG_NEWS = true;
			if (getIntent().getBooleanExtra("load_info", false)) {
				if (mGetInformationTask == null) {
					String id = getIntent().getExtras().getString("id", "");
					if ("".equals(id)) {
						return;
					}
					mGetInformationTask = new GetInformationTask(this, handler);
					String[] params = { id };
					mGetInformationTask.execute(params);
				}
			} else {
				setLlShareVisibility(View.VISIBLE);
			}
		}
		webview = (WebView) findViewById(R.id.webview);
		WebSettings settings = webview.getSettings();
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		// 设置WebView可触摸放大缩小
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		webview.getSettings().setJavaScriptEnabled(true);
		//根据屏幕实际大小调整webview中浏览器大小
		webview.getSettings().setUseWideViewPort(true);

		// tel: links go to the system through an ACTION_VIEW intent, and every other link loads in
		// this same WebView. Returning true stops the WebView from also handling the link itself.
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.startsWith("tel:")) {
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(url));
					startActivity(intent);
				} else {
					view.loadUrl(url);
				}
				return true;
			}

		});
		// Downloads are not saved here. The URL is handed to whatever app views it.
		webview.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});
		// In this mode the page is loaded only when the GetProductTask reply reaches
		// handleGetProductInfo. mOriginalUrl is never set on this path, so back always leaves the
		// activity.
		mGetProduct = getIntent().getExtras().getBoolean("getProduct", false);
		// 是否通过接口获取商品URL
		if (mGetProduct) {
			if (mGetProductTask == null && !"".equals(productId)) {
				mGetProductTask = new GetProductTask(WebActivity.this, handler);
				String str[] = { productId };
				mGetProductTask.execute(str);
			}
		} else {
			// preview_url wins over url. Whichever is loaded is remembered as mOriginalUrl for
			// back handling.
			if (preview_url != null) {
				mOriginalUrl = preview_url;
				webview.loadUrl(preview_url);
			} else {
				mOriginalUrl = url;
				webview.loadUrl(url);
			}
			webview.invalidate();
		}
	}

	/**
	 * img_add and ll_add start the same add thread under the same guard. ll_menu is passed to the
	 * parent activity.
	 */
	@Override
	public void onClick(View v) {
		Log.i("", "webAct-onClick");
		switch (v.getId()) {
		case R.id.img_back:
			localOnBackPressed();
			break;
		case R.id.img_add:
			if (addGoodRet == false && addGood) {
				startThread(
						new AddProductsThread(handler, productId, this), this);
			}
			break;

		case R.id.ll_menu:
			super.onClick(v);
			break;
		case R.id.ll_add:
			if (addGoodRet == false && addGood) {
				startThread(
						new AddProductsThread(handler, productId, this), this);
			}
			break;
		case R.id.ll_share:
			onShare();
			break;
		default:
			break;
		}
	}

	/**
	 * Runs after an add reply and switches the page to goods sharing. In recommend mode it swaps
	 * the last path segment of url for the shop id, for example "a/b/5.html" with store id 9
	 * becomes "a/b/9.html", then reloads the page and stores the new url in goodjson. Any
	 * exception is printed and ends the method.
	 */
	private void ShareReflash() throws JSONException {
		try {
			TAG_GOODS = true;
			url.length();
			int t = url.lastIndexOf('/');
			if (TAG_RECOMMEND) {
				storejson = getIntent().getStringExtra("storeinfo");
				goodjson = getIntent().getStringExtra("jsongoods");
				setLlShareVisibility(View.VISIBLE);
				JSONObject jsonobject = new JSONObject(storejson);
				String storeid = jsonobject.getString("id");
				url = url.substring(0, t + 1) + storeid + ".html";
				webview.loadUrl(url);
				webview.invalidate();
				JSONObject json = new JSONObject(goodjson);
				json.remove("url");
				json.put("url", url);
				goodjson = json.toString();
			}
			// Puts the currently loaded url into goodjson so the share link matches the page.
			// MyShopFragment is told only while the main activity exists.
			if (mGetProduct) {
				JSONObject jo = new JSONObject(goodjson);
				jo.put("url", url);
				goodjson = jo.toString();
				if (WeipinApplication.instance.mAppUtil.isMainActivityExist()) {
					MyShopFragment.addGoodSuccess();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 第三方分享
	 */
	public void onShare() {
		try {
			if (TAG_GOODS) {
				shareAppGoods();
			} else {
				if (TAG_SALES) {
					shareSalse();
				} else {
					if (TAG_NEWS) {
						shareNews();
					} else {
						shareAppShop();
					}
				}

			}

		} catch (Exception e) {
			Toast.makeText(this,
					getString(R.string.MyShopActivity_task_error), 0);
		}
	}

	/**
	 * 分享商品
	 */
	private void shareAppGoods() {
		// Each field read from goodjson and storejson is required. A missing key throws, the
		// exception is printed and no dialog opens. The title is the product name, a space, the
		// price label and then the price.
		try {
			JSONObject json = new JSONObject(goodjson);
			String rebated = json.getString("rebates");
			String id = json.getString("id");
			String name = json.getString("productName");
			String icon = json.getString("productImage");
			String url = json.getString("url");
			String price = json.getString("productPrice");
			JSONObject jsonobject = new JSONObject(storejson);
			String storeid = jsonobject.getString("id");
			MySharePlatformView.ShareDialogOnClickListener shareDialogOnClickListener = new MySharePlatformView.ShareDialogOnClickListener() {
				public void onClick(int btn) {
				}
			};
			// flag true gives goods-style text. The non-empty product id also makes setshareParam
			// set the "shareAppGoods" caller.
			OnekeyShare oks = setshareParam(name
					+ " "+ getString(R.string.MyShopActivity_price) + price,
					icon, url, shareDialogOnClickListener, true, storeid, id,
					rebated, null);
			oks.setTvShareTitle(getString(R.string.MyShopActivity_share_to));
			setShareFrameBtnVisibility(oks, false, false, false, false);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	private void shareAppGoods(String integ) {
	}

	/**
	 * 分享店铺
	 */
	private void shareAppShop() {
		try {
			MySharePlatformView.ShareDialogOnClickListener shareDialogOnClickListener = new MySharePlatformView.ShareDialogOnClickListener() {
				public void onClick(int btn) {
				}
			};
			JSONObject jsonobject = new JSONObject(storejson);
			OnekeyShare oks = setshareParam(getString(R.string.MyShopActivity_welcome_start)
							+ jsonobject.getString("storeName") + getString(R.string.MyShopActivity_welcome_end),
					jsonobject.getString("storeLogo"),
					jsonobject.getString("storeUrl"),
					shareDialogOnClickListener, false, String.valueOf(jsonobject.getInt("id")), "", "", "");
			oks.setTvShareTitle(getString(R.string.MyShopActivity_share_to));
			setShareFrameBtnVisibility(oks, false, false, false, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 分享促销
	 */
	private void shareSalse() {
		try {
			MySharePlatformView.ShareDialogOnClickListener shareDialogOnClickListener = new MySharePlatformView.ShareDialogOnClickListener() {
				public void onClick(int btn) {
				}
			};
			JSONObject jsonobject = new JSONObject(salesjson);
			// The pieces join into one title. For example, description "Sale", discount "8", start
			// "d1" and end "d2" give "Sale!" + discount label + "8;" + start label + "d1;" + end
			// label + "d2;".
			String name = jsonobject.getString("offersDescription") + "!";
			String discount = getString(R.string.fragment_mysales_discount)
					+ jsonobject.getString("discount") + ";";
			String starttime = getString(R.string.fragment_mysales_start)
					+ jsonobject.getString("effectiveTime") + ";";
			String endtime = getString(R.string.fragment_mysales_end)
					+ jsonobject.getString("endTime") + ";";
			String url = jsonobject.getString("url");
			// A null image becomes "", which makes setshareParam fall back to the default icon.
			if (img == null) {
				img = "";
			}
			OnekeyShare oks = setshareParam(name + discount + starttime
					+ endtime, img, url, shareDialogOnClickListener, false, "", "",
					"", "");
			oks.setTvShareTitle(getString(R.string.MyShopActivity_share_to));
			setShareFrameBtnVisibility(oks, false, false, false, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 分享新闻
	 */
	private void shareNews() {
		try {
			MySharePlatformView.ShareDialogOnClickListener shareDialogOnClickListener = new MySharePlatformView.ShareDialogOnClickListener() {
				public void onClick(int btn) {
				}
			};
			if (img == null) {
				img = "";
			}
			// share_url, when given, replaces the page URL as the link that is shared.
			String realUrl = "".equals(share_url) ? url : share_url;
			String name = info + "!";
			OnekeyShare oks = setshareParam(name, img, realUrl,
					shareDialogOnClickListener, false, "", "", "", "");
			oks.setTvShareTitle(getString(R.string.MyShopActivity_share_to));
			setShareFrameBtnVisibility(oks, false, false, false, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 分享 参数设置
	 */
	public OnekeyShare setshareParam(String name, String icon, String url,
							   MySharePlatformView.ShareDialogOnClickListener shareDialogOnClickListener,
							   boolean flag, String sid, String pid, String rebates, String integ) 
	{
		OnekeyShare oks = new OnekeyShare();
		oks.setContext(this);
		oks.setShareDialogOnClickListener(shareDialogOnClickListener);
		oks.setNotification(R.drawable.ic_launcher,
				getResources().getString(R.string.app_name));
		oks.setTitle(name);
		oks.setTitleUrl(url);
		if (flag) {
			oks.setText(getString(R.string.MyShopActivity_share_msg) + " " + url);
		} else {
			oks.setText(name + " " + url);
		}
		oks.setFlag(flag);
		// An empty icon or one ending in ".gif", for example "x.gif", is replaced by the launcher
		// image under Contents.url_update.
		if(icon == null || TextUtils.isEmpty(icon) || icon.endsWith(".gif")) {
			icon = Contents.url_update + "images/ic_launcher.png" ;//默认
		}
		oks.setImageUrl(icon);
		oks.setUrl(url);
		oks.setSite(getResources().getString(R.string.app_name));
		oks.setSiteUrl(url);
		oks.setComment(getString(R.string.MyShopActivity_share_des));
		oks.setProductId(pid);
		oks.setStoreId(sid);
		oks.setSilent(false);
		if (pid != null && !pid.equals("")) {
			oks.setCaller("shareAppGoods");
		}
		oks.setRebate(rebates);
		oks.setIntegral(integ);
		return oks;
	}

	/**
	 * 设置FrameBtn可见性
	 */
	public void setShareFrameBtnVisibility(OnekeyShare oks,
			boolean isBtnCopyInfoHidden, boolean isBtnPreHidden,
			boolean isBtnEditHidden, boolean isBtnDelHidden) {
		oks.setBtnCopyInfoHidden(isBtnCopyInfoHidden);
		oks.setBtnPreHidden(isBtnPreHidden);
		oks.setBtnEditHidden(isBtnEditHidden);
		oks.setBtnDelHidden(isBtnDelHidden);
		oks.show(this);
	}

	/**
	 * Balances the ShareSDK.initSDK call made in onCreate.
	 */
	public void onDestroy() {
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}

	/**
	 * Sends a HEAD request and returns true only for HTTP 200. setFollowRedirects is static, so
	 * turning redirects off affects every HttpURLConnection in the process, and here a 3xx reply
	 * counts as false. Any exception also gives false.
	 */
	public static boolean exists(String URLName) {
		boolean result = false;
		try {
			HttpURLConnection.setFollowRedirects(false);
			// 注意：这里要使用 HttpURLConnection
			HttpURLConnection con = (HttpURLConnection) new URL(URLName)
					.openConnection();
			con.setRequestMethod("HEAD");
			if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
				result = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/** 记录最初URL */
	private String mOriginalUrl;

	@Override
	public void onBackPressed() {
		// Leaves the activity when the page is at its first URL or either URL is unknown (also when
		// onCreate returned before the WebView was set up). Otherwise it steps back one history entry.
		String currentUrl = webview == null ? null : webview.getUrl();
		if (mOriginalUrl != null && !"".equals(mOriginalUrl)
				&& currentUrl != null && !"".equals(currentUrl)) {
			if (mOriginalUrl.equals(currentUrl)) {
				localOnBackPressed();
			} else {
				webview.goBack();
			}
		} else {
			localOnBackPressed();
		}
	}

	/**
	 * The result is set before super.onBackPressed finishes the activity, so the caller receives
	 * add_goods_id only after a successful add reply.
	 */
	private void localOnBackPressed() {
		Log.i("addGood", "addGoodRet=" + addGoodRet + ",productId=" + productId);
		if (addGoodRet) {
			Intent intent = new Intent();
			intent.putExtra("add_goods_id", productId);
			setResult(Activity.RESULT_OK, intent);
		}
		System.gc();
		super.onBackPressed();
	}
}
