/*
 * Collects share fields into the reqData map through its setters. show() then builds a
 * MySharePlatformView from that map and the button flags, and shows it in a dialog pinned to the
 * bottom of the screen. When a platform is chosen, share() hands each platform its parameters,
 * with this object as the result listener, and closes the panel. The callbacks toast the outcome;
 * on success, onComplete also sends the platform name and the product, store, caller and url
 * entries to the server through ShareInfoSubmitServerAsyncTask.
 */
package com.sylaza.weipinhui.onekeyshare;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.added.requesttask.ShareInfoSubmitServerAsyncTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 一键分享：弹出分享平台面板（MySharePlatformView），分享到所选平台；
 * 分享成功后提示并把分享信息提交到服务器
 */
public class OnekeyShare implements PlatformActionListener {
	/**
	 * Used by the result callbacks for their toasts; show() fills it in only while it is still
	 * null.
	 */
	public Context context;
	/**
	 * Keys are written by the setters below and read by show() and onComplete. A key whose setter
	 * was never called is simply absent.
	 */
	private HashMap<String, Object> reqData = new HashMap<String, Object>();
	/**
	 * Starts as a listener that ignores clicks, so the view gets a listener even when none is set.
	 */
	private MySharePlatformView.ShareDialogOnClickListener listener = new MySharePlatformView.ShareDialogOnClickListener() {
		public void onClick(int type) {
		}
	};
	private String tvShareTitle;
	private boolean silent;
	private boolean btnCopyInfoHidden, btnPreHidden, btnEditHidden, btnDelHidden;
	private Dialog dialog;

	public void setContext(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public void setShareDialogOnClickListener(MySharePlatformView.ShareDialogOnClickListener listener) {
		this.listener = listener;
	}

	public void setNotification(int icon, String title) {
		reqData.put("notif_icon", icon);
		reqData.put("notif_title", title);
	}

	public void setTitle(String title) {
		reqData.put("title", title);
	}

	public void setTitleUrl(String titleUrl) {
		reqData.put("titleUrl", titleUrl);
	}

	public void setText(String text) {
		reqData.put("text", text);
	}

	public void setImageUrl(String imageUrl) {
		reqData.put("imageUrl", imageUrl);
	}

	public void setUrl(String url) {
		reqData.put("url", url);
	}

	public void setSite(String site) {
		reqData.put("site", site);
	}

	public void setSiteUrl(String siteUrl) {
		reqData.put("siteUrl", siteUrl);
	}

	public void setComment(String comment) {
		reqData.put("comment", comment);
	}

	/**
	 * Stored as a Boolean, unlike the other entries, which are text.
	 */
	public void setFlag(boolean flag) {
		reqData.put("flag", flag);
	}

	public void setProductId(String productId) {
		reqData.put("productid", productId);
	}

	public void setStoreId(String storeId) {
		reqData.put("storeid", storeId);
	}

	public void setRebate(String rebate) {
		reqData.put("rebate", rebate);
	}

	public void setIntegral(String integral) {
		reqData.put("integral", integral);
	}

	public void setCaller(String caller) {
		reqData.put("caller", caller);
	}

	/** true：不弹编辑页，直接分享 */
	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public void setTvShareTitle(String title) {
		this.tvShareTitle = title;
	}

	public void setBtnCopyInfoHidden(boolean hidden) {
		btnCopyInfoHidden = hidden;
	}

	public void setBtnPreHidden(boolean hidden) {
		btnPreHidden = hidden;
	}

	public void setBtnEditHidden(boolean hidden) {
		btnEditHidden = hidden;
	}

	public void setBtnDelHidden(boolean hidden) {
		btnDelHidden = hidden;
	}

	/** 分享一件商品（商品 JSON：id、productName、productPrice、productImage、url、rebates、storeid） */
	public static void shareGoods(Context context, JSONObject goods) {
		OnekeyShare oks = new OnekeyShare();
		oks.setContext(context);
		String url = goods.optString("url");
		// For productName "Tea" and productPrice "9.9", the title is "Tea ", then the price label
		// string, then "9.9".
		oks.setTitle(goods.optString("productName") + " " + context.getString(R.string.MyShopActivity_price) + goods.optString("productPrice"));
		oks.setTitleUrl(url);
		oks.setText(context.getString(R.string.MyShopActivity_share_msg) + " " + url);
		oks.setFlag(true);
		oks.setImageUrl(goods.optString("productImage"));
		oks.setUrl(url);
		oks.setSite(context.getString(R.string.app_name));
		oks.setSiteUrl(url);
		oks.setComment(context.getString(R.string.MyShopActivity_share_des));
		oks.setProductId(goods.optString("id"));
		oks.setStoreId(goods.optString("storeid"));
		// The caller, product and store entries are what onComplete later reports to the server.
		oks.setCaller("shareAppGoods");
		oks.setRebate(goods.optString("rebates"));
		oks.setTvShareTitle(context.getString(R.string.MyShopActivity_share_to));
		oks.show(context);
	}

	/** 弹出分享面板 */
	public void show(Context context) {
		if (this.context == null) {
			this.context = context;
		}
		// The context argument builds both the view and the dialog, even when a different context
		// was set earlier.
		MySharePlatformView view = new MySharePlatformView(context, listener, this, false, reqData);
		view.setData(reqData, silent);
		if (tvShareTitle != null) {
			view.setTvShareTitle(tvShareTitle);
		}
		// This reads null when setRebate was never called.
		view.setRebate((String) reqData.get("rebate"));
		// Flags are forwarded only when true, so a false flag leaves the view's own default in
		// place.
		if (btnCopyInfoHidden) view.setBtnCopyInfoHidden(true);
		if (btnPreHidden) view.setBtnPreHidden(true);
		if (btnEditHidden) view.setBtnEditHidden(true);
		if (btnDelHidden) view.setBtnDelHidden(true);
		dialog = new Dialog(context);
		dialog.setContentView(view);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.show();
	}

	/** 关闭分享面板 */
	public void finish() {
		// Does nothing if show() has not built a dialog yet.
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/** 分享到各平台 */
	public void share(HashMap<Platform, HashMap<String, Object>> shareData) {
		for (Map.Entry<Platform, HashMap<String, Object>> e : shareData.entrySet()) {
			e.getKey().setPlatformActionListener(this);
			e.getKey().share(new Platform.ShareParams(e.getValue()));
		}
		// Closes the panel once every platform in the map has been given its params and listener.
		finish();
	}

	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		Toast.makeText(context, R.string.share_success, Toast.LENGTH_SHORT).show();
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("platform", platform.getName());
		// Entries missing from reqData go into params as null. The keys are renamed on the way:
		// productid becomes productId and storeid becomes storeId.
		params.put("productId", reqData.get("productid"));
		params.put("storeId", reqData.get("storeid"));
		params.put("caller", reqData.get("caller"));
		params.put("url", reqData.get("url"));
		ShareInfoSubmitServerAsyncTask task = new ShareInfoSubmitServerAsyncTask(context, null);
		task.setParams(params);
		task.execute();
	}

	public void onError(Platform platform, int action, Throwable t) {
		Toast.makeText(context, R.string.share_fail, Toast.LENGTH_SHORT).show();
	}

	public void onCancel(Platform platform, int action) {
		Toast.makeText(context, R.string.share_cancel, Toast.LENGTH_SHORT).show();
	}
}
