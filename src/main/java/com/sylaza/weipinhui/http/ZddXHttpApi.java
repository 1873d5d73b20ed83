/*
 * Shared constants for Handler message codes, JSON reply field names, and the web page addresses
 * built on the configured domain.
 */
package com.sylaza.weipinhui.http;

import com.sylaza.weipinhui.util.Contents;

/**
 * 请求类型（Handler 消息 what）、应答字段名和网页地址
 */
public class ZddXHttpApi {

	// 请求类型：各自不同，也不与界面自己的消息（1 等）相同
	public static final int REQUEST_TYPE_GET_VERIFY_CODE = 1001;
	public static final int REQUEST_TYPE_INVITE_USER_DETAIL = 1002;
	public static final int REQUEST_TYPE_USER_REGISTER = 1003;
	public static final int REQUEST_TYPE_RESET_PWD = 1004;
	/**
	 * The numbers skip 1005, which GetMyProfileTask uses, and 1100, which is the logout notice in
	 * HttpConstants; both share this message range.
	 */
	public static final int REQUEST_TYPE_INVITE_APPLY = 1009;

	// 应答外层：{"code":200,"message":"...","data":{...}}
	public static final String RETURN_VALUE_STATE = "code";
	/**
	 * The success code is kept as text, so it is matched against the code field read as a string.
	 */
	public static final String RETURN_VALUE_STATE_SUCCESS = "200";
	public static final String RETURN_VALUE_MESSAGE = "message";
	public static final String RETURN_VALUE_CONTENT = "data";

	// 分组与商品
	public static final String RETURN_VALUE_GROUP_ID = "id";
	public static final String RETURN_VALUE_GROUP_TITLE = "title";
	public static final String RETURN_VALUE_DESCRIPTION = "description";
	public static final String RETURN_VALUE_PRODUCTS = "product";
	public static final String RETURN_VALUE_PRODUCT_TITLE = "productName";
	public static final String RETURN_VALUE_PRICE = "productPrice";
	public static final String RETURN_VALUE_PRODUCT_MARKET_PRICE = "marketprice";
	public static final String RETURN_VALUE_PRODUCT_INTRO = "productDescription";
	public static final String RETURN_VALUE_IMAGE_SMALL = "productImage";

	// 邀请好友
	public static final String RETURN_VALUE_SHARE = "share";
	public static final String RETURN_VALUE_MONEY = "money";
	public static final String RETURN_VALUE_TOTAL_QUOTA = "total_quota";
	public static final String RETURN_VALUE_USED_QUOTA = "used_quota";
	public static final String RETURN_VALUE_USABLE_COUNT = "usable_count";

	/**
	 * Each page address appends a relative path to Contents.domain without adding a separator, so
	 * the domain must end with a slash.
	 */
	public static String getPersonalRegisterUrl() {
		return Contents.domain + "page/personal_register.html";
	}

	public static String getCompanyRegisterUrl() {
		return Contents.domain + "page/company_register.html";
	}

	public static String getForegetPasswordUrl() {
		return Contents.domain + "page/forget_password.html";
	}

	public static String getLive800Url() {
		return Contents.domain + "page/live800.html";
	}
}
