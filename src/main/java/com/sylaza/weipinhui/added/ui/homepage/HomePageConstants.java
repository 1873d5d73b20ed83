/*
 * Shared keys, layout ids and view-type strings for the home-page list. Code implementing the
 * interface can use them without a prefix.
 */
package com.sylaza.weipinhui.added.ui.homepage;

import com.sylaza.weipinhui.R;

/**
 * 首页 View及 key 常量
 *
 */
public interface HomePageConstants {
	String KEY_VIEW_TYPE = "Name";
	String KEY_DATA = "Datakey";
	/**
	 * The single-goods layout is at index 0, so each numbered layout, viewtype 1 to 6, sits at the
	 * index equal to its number.
	 */
	int[] viewTypess = { R.layout.listview_item_single_goods,
			R.layout.homepage_listview_viewtype_1_banner,
			R.layout.homepage_listview_viewtype_2_information,
			R.layout.homepage_listview_viewtype_3_goods_subject_title,
			R.layout.homepage_listview_viewtype_4_goods_subject,
			R.layout.homepage_listview_viewtype_5_category_4img_viewpager,
			R.layout.homepage_listview_viewtype_6_sortviews,
			R.layout.homepage_listview_viewtype_four_different_imgs,
			R.layout.homepage_listview_viewtype_four_same_imgs,
			R.layout.homepage_listview_viewtype_one_img_3_1,
			R.layout.homepage_listview_viewtype_one_img_4_1,
			R.layout.homepage_listview_viewtype_three_imgs,
			R.layout.homepage_listview_viewtype_two_imgs, };

	/**
	 * The string values do not follow the constant names, for example
	 * VIEW_TYPE_3_GOODS_SUBJECT_TITLE is "tab_head", so matching must use the value.
	 */
	String VIEW_TYPE_1_BANNER = "banner";
	String VIEW_TYPE_2_INFORMATION = "information";
	String VIEW_TYPE_3_GOODS_SUBJECT_TITLE = "tab_head";
	String VIEW_TYPE_4_GOODS_SUBJECT = "subjects";
	String VIEW_TYPE_5_CATEGORY = "category";
	String VIEW_TYPE_6_SORTVIEWS = "sortviews";
	String GOODS_LIST_INFO = "recommend";

	String NOTICE_ADS = "notice_ads";

	String VIEW_TYPE_FOUR_DIFFERENT_IMGS = "theme4";
	String VIEW_TYPE_FOUR_SAME_IMGS = "theme4_1";
	String VIEW_TYPE_ONE_IMG_3_1 = "theme1_1";
	/**
	 * VIEW_TYPE_ONE_IMG_4_1 is "theme1" while VIEW_TYPE_ONE_IMG_3_1 is "theme1_1", so the name
	 * suffix does not predict the string.
	 */
	String VIEW_TYPE_ONE_IMG_4_1 = "theme1";
	String VIEW_TYPE_ONE_IMG_2_1 = "theme1_2";
	String VIEW_TYPE_THREE_IMGS = "theme3";
	String VIEW_TYPE_TWO_IMGS = "theme2";
}
