/*
 * Builds a share panel. It inflates one of two layouts and tags each platform icon with its
 * ShareSDK Platform. On a tap it tells an optional listener a type code, then shares through the
 * parent OnekeyShare by an SMS intent, a direct share or an EditPage. The inner handler drives a
 * credit path: message 60 builds a ShareCreditSettingHelper and shows its dialog, and message 62
 * hands a server reply to goSnsShare. goSnsShare writes links and text into reqData and shares to
 * the Platform kept from the last click. The rebate popup and the flagged text both need
 * shareCreditSet, which only message 60 sets.
 */
package com.sylaza.weipinhui.onekeyshare;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.CustomPlatform;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.renren.Renren;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.task.getGetIntegralListAsyncTask;
import com.sylaza.weipinhui.util.Log;
import com.sylaza.weipinhui.util.ProgressDialogOperate;
import com.sylaza.weipinhui.util.ShareCreditSettingHelper;

import java.util.HashMap;

import org.json.JSONObject;

public class MySharePlatformView extends LinearLayout implements Handler.Callback,View.OnClickListener {
	// 分享面板的布局没有这几个按键，它们保持 null
	private Button btn_cancel;
	private Button btn_copy_info;
	private Button btn_delete;
	private Button btn_edit;
	private Button btn_pre;
	private Spinner spinner = null;
	/**
	 * Every onClick overwrites this from the clicked view's tag, including null for views with no
	 * tag. goSnsShare shares to whatever it holds at that moment.
	 */
	Platform plat = null;
	/**
	 * When true, taps and goSnsShare pass reqData straight to parent.share, without writing its
	 * "platform" key or opening an EditPage. Only setData changes it.
	 */
	private boolean silent;
	private OnekeyShare parent;
	ImageView ll_share_xl, ll_share_tx, ll_share_qqkj, ll_share_wx_f,
		ll_share_wx_q, ll_share_sms, ll_share_qq, ll_share_renren;
	/**
	 * Message 60 creates this from the product and store in reqData, and it is null until then.
	 * showPop and goSnsShare catch the exception thrown if they read it earlier.
	 */
	private ShareCreditSettingHelper shareCreditSet = null;
	private String rebate = null;
	private PopupWindow pop = null;
	TextView desView;
	TextView spinner_view;
	private getGetIntegralListAsyncTask integraltask = null;
	/**
	 * Share parameters such as productid, storeid, rebate, text, phone, flag and title. The share
	 * steps write platform, titleUrl, url, siteUrl and text back into this same map.
	 */
	private HashMap<String, Object> reqData;
	private ShareDialogOnClickListener mShareDialogOnClickListener;
	
	/** 是否影藏分享按键图层 */
	boolean isBtnCancelHidden;
	boolean isBtnEditHidden;
	boolean isBtnDelHidden;
	boolean isBtnPreHidden;
	boolean isBtnCopyInfoHidden;
	boolean isShareOrder;
	
	/**
	 * Messages run on the Looper of the thread that built the view. The helper created for message
	 * 60 is given this same handler.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			// Runs for every message, including unknown codes, before any case is chosen.
			ProgressDialogOperate.dismissProgressDialog();
			try
			{
				// 消息处理
				switch (msg.what)
				{
				// 返回商品积分费率
				case 60:
					// 将积分获取任务更新状态置为空
					integraltask = null;
					Log.i("", "mysharePlat-productid="
							+ reqData.get("productid")
							+ ",rebate="
							+ reqData.get("rebate")
							+ ",storeid="
							+ reqData.get("storeid"));
					// storeid must be a decimal string, since parseInt throws on anything else or
					// on a missing key. The catch below only prints the trace, so no dialog
					// appears.
					shareCreditSet = new ShareCreditSettingHelper(
							(String) reqData.get("productid"), Integer
									.parseInt((String) reqData.get("storeid")),
							parent.context, handler);
					// msg.obj is passed as text through toString, together with the rebate from
					// reqData. A null obj throws into the catch.
					shareCreditSet.showCreditSettingDialog(msg.obj.toString(),
							(String) reqData.get("rebate"));
					break;
				// 连接超时
				case 61:
					// 将积分获取任务更新状态置为空
					integraltask = null;
					Toast.makeText(
							MySharePlatformView.this.parent.getContext(),
							parent.context
									.getString(R.string.common_network_timeout),
							Toast.LENGTH_LONG).show();
					break;
				// 积分设置下一步事件
				case 62:
					// goSnsShare parses the reply text and then shares to plat, which a later
					// click may have changed or cleared.
					goSnsShare(msg.obj.toString());
					break;
				// Shows the same timeout toast as 61 but leaves integraltask as it is.
				case 63:
					Toast.makeText(
							MySharePlatformView.this.parent.getContext(),
							parent.context
									.getString(R.string.common_network_timeout),
							Toast.LENGTH_LONG).show();
					break;
				default:
					break;
				}
			} catch (Exception ex)
			{
				// A failure in any case is only printed; the progress dialog has already been
				// dismissed.
				ex.printStackTrace();
			}
		}
	};

	/**
	 * Every other constructor ends here. Fields are set before initView because initView reads
	 * isShareOrder to choose the layout. attrs is null when reached through the shorter
	 * constructors.
	 */
	public MySharePlatformView(Context context, ShareDialogOnClickListener shareDialogOnClickListener , AttributeSet attrs,
			OnekeyShare parent, boolean isShareOrder, HashMap<String, Object> reqData) {
		super(context, attrs);
		this.mShareDialogOnClickListener = shareDialogOnClickListener;
		this.parent = parent;
		this.isShareOrder = isShareOrder;
		this.reqData = reqData;
		initView(context);
	}
	
	/**
	 * Only stores the flag. The layout was chosen once in initView, so this does not change what
	 * is already shown.
	 */
	public void setShareOrder(boolean isShareOrder ) {
		this.isShareOrder = isShareOrder;
	}

	/**
	 * Depends on initView, which every constructor runs first, having found the title view.
	 */
	public void setTvShareTitle(String shareTitleContent) {
		this.tvShareTitle.setText(shareTitleContent);
	}

	TextView tvShareTitle;

	public void setRebate(String rebate) {
		this.rebate = rebate;
	}
	
	boolean isWechatMovmentHidden;
	/**
	 * This and setQzoneHidden only record flags. The icons change only when setVisible is called
	 * afterwards.
	 */
	public void setWechatMovmentHidden(boolean isWechatMovmentHidden) {
		this.isWechatMovmentHidden = isWechatMovmentHidden;
	}
	
	boolean isQzoneHidden;
	public void setQzoneHidden(boolean isQzoneHidden) {
		this.isQzoneHidden = isQzoneHidden;
	}

	/**
	 * Passes isShareOrder false. The next constructor passes a null parent and the one after a
	 * null listener. setParent must supply a parent before any share, because the share steps call
	 * into it.
	 */
	public MySharePlatformView(Context context, HashMap<String, Object> reqData) {
		this(context, false,reqData);
	}
	
	public MySharePlatformView(Context context, boolean isShareOrder ,HashMap<String, Object> reqData) {
		// null resolves to the OnekeyShare parameter of the only four-argument constructor.
		this(context,null, isShareOrder,reqData);
	}
	
	public MySharePlatformView(Context context, OnekeyShare parent, boolean isShareOrder , HashMap<String, Object> reqData) {
          this(context,null, parent, isShareOrder , reqData);
	}
	
	public MySharePlatformView(Context context, ShareDialogOnClickListener shareDialogOnClickListener, OnekeyShare parent, boolean isShareOrder , HashMap<String, Object> reqData) {
        this(context,shareDialogOnClickListener,null, parent, isShareOrder , reqData);
	}
	
	protected void onPause() {
		Log.i("onPause");
	}

	public void initView(Context context) {
		
		// The SDK is initialised before any getPlatform call. Each Platform fetched below becomes
		// its icon's tag, which onClick reads back to decide where to share.
		ShareSDK.initSDK(context);
		Platform sinaWeibo = ShareSDK.getPlatform(context, SinaWeibo.NAME);
		
		View view;
		if (this.isShareOrder) {
			view = LayoutInflater.from(context).inflate(
				R.layout.dialog_share_order, this, true);
		}else {
			view = LayoutInflater.from(context).inflate(R.layout.dialog_share,
					this, true);
		}
		LinearLayout line2 = (LinearLayout) view.findViewById(R.id.line2);
		// line2 and introduce get this listener but no tag, so tapping them leaves plat null and
		// starts no share.
		line2.setOnClickListener(this);

		TextView introduce = (TextView) view.findViewById(R.id.introduce);
		introduce.setOnClickListener(this);
		TextView trip = (TextView) view.findViewById(R.id.trip);
		tvShareTitle = (TextView) view.findViewById(R.id.tv_share_window_title);
		
		// 微博 ( SinaWeibo() )
		ll_share_xl = (ImageView) view.findViewById(R.id.ll_share_xl);
		ll_share_xl.setTag(sinaWeibo);
		ll_share_xl.setOnClickListener(this);

		// 腾讯微博
		Platform tencentWeibo = ShareSDK.getPlatform(context, TencentWeibo.NAME);

		ll_share_tx = (ImageView) view.findViewById(R.id.ll_share_tx);
		ll_share_tx.setTag(tencentWeibo);
		ll_share_tx.setOnClickListener(this);

		// QZone()
		Platform qzone = ShareSDK.getPlatform(context, QZone.NAME);

		
		ll_share_qqkj = (ImageView) view.findViewById(R.id.ll_share_qqkj);
		ll_share_qqkj.setTag(qzone);
		ll_share_qqkj.setOnClickListener(this);

		Platform weChat = ShareSDK.getPlatform(context, Wechat.NAME);

		
		// 微信朋友
		ll_share_wx_f = (ImageView) view.findViewById(R.id.ll_share_wx_f);
		ll_share_wx_f.setTag(weChat);
		ll_share_wx_f.setOnClickListener(this);

		Platform weChatMovement = ShareSDK
				.getPlatform(context, WechatMoments.NAME);

		
		// 微信朋友圈
		ll_share_wx_q = (ImageView) view.findViewById(R.id.ll_share_wx_q);
		ll_share_wx_q.setTag(weChatMovement);
		ll_share_wx_q.setOnClickListener(this);


		// 短信 ShortMessage()
		
		Platform shortMessage = ShareSDK.getPlatform(context,
				ShortMessage.NAME);

		ll_share_sms = (ImageView) view.findViewById(R.id.ll_share_sms);
		
		ll_share_sms.setTag(shortMessage);
		ll_share_sms.setOnClickListener(this);

		// QQ
		
		Platform qq = ShareSDK.getPlatform(context, QQ.NAME);

		ll_share_qq = (ImageView) view.findViewById(R.id.ll_share_qq);
		ll_share_qq.setTag(qq);
		ll_share_qq.setOnClickListener(this);

		

		// 人人网
		Platform renren = ShareSDK.getPlatform(context, Renren.NAME);

		ll_share_renren = (ImageView) view.findViewById(R.id.ll_share_renren);
		ll_share_renren.setTag(renren);
		ll_share_renren.setOnClickListener(this);

		
		desView = (TextView) view.findViewById(R.id.des);
		
		// 选择返利

		spinner_view = (TextView) view.findViewById(R.id.spinner_view);
		// introduce is GONE as well, so its toggle in onClick cannot run until something shows it.
		trip.setVisibility(View.GONE);
		introduce.setVisibility(View.GONE);
		spinner_view.setVisibility(View.GONE);
		desView.setVisibility(View.GONE);

	}

	
	/**
	 * These four setters act only when passed true. False records the flag but does not bring a
	 * hidden button back.
	 */
	public void setBtnCopyInfoHidden(boolean isBtnCopyInfoHidden) {
		this.isBtnCopyInfoHidden = isBtnCopyInfoHidden;
		if (this.isBtnCopyInfoHidden ) {
			setCopyInfoGONE();
		}
	}

	public void setBtnPreHidden(boolean isBtnPreHidden) {
		this.isBtnPreHidden = isBtnPreHidden;
		if (this.isBtnPreHidden ) {
			setPreGONE();
		}
	}
	
	public void setBtnEditHidden(boolean isBtnEditHidden) {
		this.isBtnEditHidden = isBtnEditHidden;
		if (this.isBtnEditHidden ) {
			setEditGONE();
		}
	}
	
	public void setBtnDelHidden(boolean isBtnDelHidden) {
		this.isBtnDelHidden = isBtnDelHidden;
		if (this.isBtnDelHidden ) {
			setDeleteGONE();
		}
	}

	/**
	 * Runs in two phases: first the listener, if any, is told the type code, then a share starts if
	 * the view's tag is a Platform (kept in plat for the credit step's message 62). QQ and Renren
	 * have no case, so the listener is not told about them, but they still share.
	 */
	public void onClick(View view){
		switch (view.getId()) {
		case R.id.ll_share_wx_f:
			if (mShareDialogOnClickListener != null) mShareDialogOnClickListener.onClick(WECHAT_VIEW);
			break;
		case R.id.ll_share_xl:
			if (mShareDialogOnClickListener != null) mShareDialogOnClickListener.onClick(SINA_WEIBO_VIEW);
			break;
		case R.id.ll_share_tx:
			if (mShareDialogOnClickListener != null) mShareDialogOnClickListener.onClick(TENCENT_WEIBO_VIEW);
			break;
		case R.id.ll_share_wx_q:
			if (mShareDialogOnClickListener != null) mShareDialogOnClickListener.onClick(WECHAT_MOVMENT_VIEW);
			break;
		case R.id.ll_share_sms:
			if (mShareDialogOnClickListener != null) mShareDialogOnClickListener.onClick(SMS_VIEW);
			break;
		case R.id.ll_share_qqkj:
			if (mShareDialogOnClickListener != null) mShareDialogOnClickListener.onClick(QZONE_VIEW);
			break;

		// introduce only toggles the description. It has no tag, so the share step below does
		// nothing for it.
		case R.id.introduce:
			System.out.println("R.id.introduce:");
			// An INVISIBLE desView is left unchanged.
			if (desView.getVisibility() == View.VISIBLE)
			{
				desView.setVisibility(View.GONE);
			} else if (desView.getVisibility() == View.GONE)
			{
				desView.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.spinner_view:
			// The popup needs shareCreditSet; without it, showPop catches the failure and shows
			// nothing.
			showPop(view);
			break;
		}
	
		// This runs after the switch for every view. A tap on a view with no tag therefore clears
		// the target that message 62 would later use.
		plat = (Platform) view.getTag();
		if (plat != null)
		{
			String name = plat.getName();
			// The SMS platform bypasses the SDK: it opens the system compose screen through
			// ACTION_SENDTO with reqData's text, then closes the parent. A phone entry is appended
			// to the address, so phone 123 gives smsto:123; without one the recipient is empty.
			if (name != null && name.equals("ShortMessage"))
			{
				Uri smsToUri = Uri.parse("smsto:");
				if (reqData.containsKey("phone"))
				{
					smsToUri = Uri.parse("smsto:"
							+ reqData.get("phone"));
				}
				Intent intent = new Intent(
						android.content.Intent.ACTION_SENDTO, smsToUri);
				intent.putExtra("sms_body", (String) reqData.get("text"));
				parent.getContext().startActivity(intent);

				parent.finish();
			} else
			{
				// Silent mode shares reqData as it stands, without recording the platform name.
				if (silent)
				{
					HashMap<Platform, HashMap<String, Object>> shareData = new HashMap<Platform, HashMap<String, Object>>();
					shareData.put(plat, reqData);
					parent.share(shareData);
				} else
				{
					// Writes into the caller's map, so the name stays there for later shares.
					reqData.put("platform", name);
					// CustomPlatform instances, and names for which ShareCore reports client
					// sharing, go straight to parent.share. The rest open an EditPage, always in
					// dialog mode here, and finish the parent.
					if (plat instanceof CustomPlatform
							|| ShareCore.isUseClientToShare(name))
					{// 本地授权
						HashMap<Platform, HashMap<String, Object>> shareData = new HashMap<Platform, HashMap<String, Object>>();
						shareData.put(plat, reqData);
						parent.share(shareData);
					}
					else
					{
						// 跳转至分享编辑页面
						EditPage page = new EditPage();
						page.setShareData(reqData);
						page.setParent(parent);
						page.setDialogMode();
						page.show(parent.getContext(), null);
						parent.finish();
					}
				}
			}
		}
	}
	
	/**
	 * Codes sent to ShareDialogOnClickListener.onClick, one per icon case in onClick. Listeners
	 * must compare against these exact values.
	 */
	final static int WECHAT_VIEW = 1;
	final static int SINA_WEIBO_VIEW = 0;
	final static int TENCENT_WEIBO_VIEW = 3;
	final static int WECHAT_MOVMENT_VIEW = 4;
	final static int SMS_VIEW = 10;
	final static int QZONE_VIEW = 2;

	/**
	 * Replaces the map and mode used by later clicks and by goSnsShare.
	 */
	public void setData(HashMap<String, Object> reqData, boolean silent) {
		this.reqData = reqData;
		this.silent = silent;
	}

	public void setParent(OnekeyShare parent) {
		this.parent = parent;
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}

	/** 隐藏复制信息按键 */
	public void setCopyInfoGONE() {
		if (btn_copy_info != null) this.btn_copy_info.setVisibility(View.GONE);
	}

	/** 隐藏编辑按键 */
	public void setEditGONE() {
		if (btn_edit != null) this.btn_edit.setVisibility(View.GONE);
	}
	
	/** 隐藏预览按键 */
	public void setPreGONE() {
		if (btn_pre != null) this.btn_pre.setVisibility(View.GONE);
	}

	/** 隐藏删除按键 */
	public void setDeleteGONE() {
		if (btn_delete != null) this.btn_delete.setVisibility(View.GONE);
	}

	/** 按设置隐藏朋友圈和QQ空间入口 */
	public void setVisible() {
		// Only hides. A false flag leaves the icon as it is, so call this after the two setters.
		if(this.isWechatMovmentHidden) {
			this.ll_share_wx_q.setVisibility(View.GONE);
		}
		if(this.isQzoneHidden) {
			this.ll_share_qqkj.setVisibility(View.GONE);
		}
	}

		// 根据服务端返回的分享链接组织分享内容并执行分享
		private void goSnsShare(String result)
		{
			try
			{
				// A parse failure, missing key or wrong type anywhere below lands in the catch and
				// shows the same error toast as a non-200 code.
				JSONObject jo = new JSONObject(result);
				if (jo.getInt("code") == 200)
				{
					// The single link from data.shareUrl is written to titleUrl, url and siteUrl
					// alike.
					String url = jo.getJSONObject("data")
							.getString("shareUrl");
					reqData.put("titleUrl", url);
					reqData.put("url", url);
					reqData.put("siteUrl", url);
					// flag must be present and a Boolean. A missing flag unboxes null and throws
					// into the catch.
					if ((Boolean) reqData.get("flag"))
					{
						String temp = "";
						// Uses the rebate at integralIndex when it is non-null and not "0" and
						// descriptions exist. For example, rebate "5" and url u give mes + "5" +
						// points + ": u", while rebate "0" falls back to share_msg + " u".
						if (this.shareCreditSet.getRebates()[this.shareCreditSet
								.getIntegralIndex()] != null
								&& !this.shareCreditSet.getRebates()[this.shareCreditSet
										.getIntegralIndex()].equals("0")
								&& this.shareCreditSet.getIntegral_description() != null)
						{
							temp = this.shareCreditSet.getRebates()[this.shareCreditSet
									.getIntegralIndex()];
							reqData
									.put(
											"text",
											parent.context
													.getString(R.string.MySharePlatformView_mes)
													+ temp
													+ parent.context
															.getString(R.string.MySharePlatformView_points)
													+ ": " + url);
						}
						else
						{

							reqData
									.put(
											"text",
											parent.context
													.getString(R.string.MyShopActivity_share_msg)
													+ " " + url);
						}

					} else
					{
						// Without flag the text is the title followed by the link; a missing title
						// appears as the word null.
						reqData.put("text", reqData.get("title") + " "
								+ url);
					}
					// If no Platform was kept from the last click, the links and text stay in
					// reqData but nothing is shared.
					if (plat != null)
					{
						if (silent)
						{
							HashMap<Platform, HashMap<String, Object>> shareData = new HashMap<Platform, HashMap<String, Object>>();
							shareData.put(plat, reqData);
							parent.share(shareData);
						} else
						{
							String name = plat.getName();
							reqData.put("platform", name);
							if (plat instanceof CustomPlatform
									|| ShareCore.isUseClientToShare(name))
							{// 本地授权
								HashMap<Platform, HashMap<String, Object>> shareData = new HashMap<Platform, HashMap<String, Object>>();
								shareData.put(plat, reqData);
								parent.share(shareData);
							} else
							{

								// 跳转至分享编辑页面
								EditPage page = new EditPage();
								page.setShareData(reqData);
								 page.setParent(parent);
								// Unlike onClick, dialog mode is set only when dialogMode turns
								// into the string "true". Boolean.TRUE and "true" both qualify; a
								// missing key does not.
								if ("true".equals(String
										.valueOf(reqData.get("dialogMode"))))
									page.setDialogMode();
								page.show(parent.getContext(),
										null);
								parent.finish();
							}
						}
					}
				} else
				{
					Toast.makeText(this.parent.context,
							this.parent.context
									.getString(R.string.MyShopActivity_task_error),
							Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e)
			{
				Toast.makeText(this.parent.context,
						this.parent.context
								.getString(R.string.MyShopActivity_task_error),
						Toast.LENGTH_SHORT).show();
			}
		}
		
	/**
	 * Shows a titled dialog whose confirm listener does nothing. The dialog closes on that button,
	 * as AlertDialog does by default.
	 */
	private void showIntegalDes() {
		AlertDialog.Builder builder = new AlertDialog.Builder(parent.context);
		Dialog tdiaolg = builder
				.setTitle(parent.context.getString(R.string.MyShopActivity_share_integral))
				.setPositiveButton(
						parent.context.getString(R.string.common_confirm),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).create();
		tdiaolg.show();

	}
		
	private void showPop(View v) {
		try
		{
			// The list shows shareCreditSet's descriptions, so message 60 must have run first.
			// Otherwise the ListAdapter constructor throws and the catch below only prints it.
			View view = LayoutInflater.from(parent.context).inflate(
					R.layout.item_integral_pop, null);
			ListView listview = (ListView) view.findViewById(R.id.listview);
			ListAdapter messAdapter = new ListAdapter(parent.context);
			listview.setAdapter(messAdapter);

			// A pick shows the chosen description and sets integralIndex, which goSnsShare uses to
			// pick the rebate for the share text. It then dismisses and forgets the popup.
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// 切换积分描述
					spinner_view
					.setText(shareCreditSet.integral_description[position]);
					// 利用原有分享积分选择索引
					shareCreditSet.integralIndex = position;
					if (pop != null)
					{
						pop.dismiss();
						pop = null;
					}
				}
			});
			pop = new PopupWindow();
			pop.setFocusable(true);
			// Focus and outside touch, together with the empty background set below, let a tap
			// outside close the popup.
			pop.setOutsideTouchable(true);

			// 设置pop的视图
			pop.setContentView(view);
			// 获取窗口的管理器
			WindowManager wm = (WindowManager) this.parent.context
					.getSystemService(Context.WINDOW_SERVICE);
			// 得到默认的显示对象
			int width = wm.getDefaultDisplay().getWidth();
			// pop的宽度为屏幕的宽度
			pop.setWidth(width);
			// 设置pop窗口的高
			pop.setHeight(LayoutParams.WRAP_CONTENT);

			// 设置pop窗口的背景
			pop.setBackgroundDrawable(new BitmapDrawable());
			pop.setAnimationStyle(R.style.activityAnimation);
			// 进行显示
			int[] location = new int[2];
			v.getLocationOnScreen(location);
			// The popup is placed at the anchor's screen x and at its y minus its height. For
			// example, an anchor at y 800 that is 60 tall puts the popup at y 740.
			pop.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1]
					- v.getHeight());

		} catch (Exception e)
		{
			e.printStackTrace();
		}

	}
	
	/**
	 * Same effect as a popup pick: the index is set first, then its description is shown and any
	 * popup closed. It needs shareCreditSet to exist.
	 */
	class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener
	{

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id)
		{
			shareCreditSet.integralIndex = position;
			spinner_view
					.setText(shareCreditSet.integral_description[shareCreditSet.integralIndex]);
			if (pop != null)
			{
				pop.dismiss();
				pop = null;
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent)
		{
		}
	}

	
	/** 适配器，用于加载列表 */
	public class ListAdapter extends BaseAdapter {
		/**
		 * A copy taken at construction; later changes to the helper's array do not reach the list.
		 */
		String[] data = null;

		public ListAdapter(Context context) {
			layoutInflater = LayoutInflater.from(context);
			data = new String[shareCreditSet.integral_description.length];
			for (int i = 0; i < shareCreditSet.integral_description.length; i++) {
				data[i] = shareCreditSet.integral_description[i];
			}
		}

		public int getCount() {
			return data.length;
		}

		/**
		 * getItem and getItemId return placeholders, because the item listener in showPop uses
		 * only the position.
		 */
		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		/**
		 * A new row inflates item_integral_one and keeps its text view in the tag; a recycled row
		 * reads it back.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemView itemview;
			if (convertView == null) {
				itemview = new ItemView();

				convertView = layoutInflater.inflate(
						R.layout.item_integral_one, null);
				itemview.tv_text = (TextView) convertView
						.findViewById(R.id.tv_text);
				convertView.setTag(itemview);

			} else {
				itemview = (ItemView) convertView.getTag();
			}
			itemview.tv_text.setText(data[position]);

			return convertView;
		}

		LayoutInflater layoutInflater = null;

		class ItemView {
			TextView tv_text;
		}
	}
	
	/**
	 * Receives one of the type codes above when an icon is tapped, before the share itself starts.
	 */
	public interface ShareDialogOnClickListener{
		public void onClick(int TYPE);
	}
}
