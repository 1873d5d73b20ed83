/*
 * Bean for a store: id, name, logo, background image, WeChat id, theme id, owner name and the raw
 * store JSON. The constructor ignores its context and sets no field. Every getter is native, and
 * no Java code in this class assigns the fields.
 */
package com.sylaza.weipinhui.added.bean;

import android.content.Context;

import com.ali.fixHelper;

/** 存放店铺基本信息的bean
 */
public class StoreInfo {
	
	private int storeId;//店铺id
	
	private String storeName;//店铺名称
	
	private String storeLogo;//店铺LOGO
	
	private String storeBgImg;//店铺背景图
	
	private String weixinNum;//店铺微信号
	
	private String themeId;//店铺主题id
	
	private String masterName;//店主名称
	
	private String storeJson;//店铺json串

	static {
		fixHelper.fixfunc(new int[]{271, 272, 273, 274, 275, 276, 277, 278, 279});
	}
	
	public StoreInfo(Context context) {
	}
	
	public native String getStoreName();

	public native String getStoreLogo();

	public native String getStoreBgImg();

	public native String getWeixinNum();

	public native String getThemeId();

	public native String getMasterName();

	public native String getStoreJson();

	public native int getStoreId();

}
