/*
 * Holds the views of one goods list item. Code outside the class assigns and reads these public
 * fields, which cover the list, cart and share variants of the item.
 */
package com.sylaza.weipinhui.added.ui.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;

public class HomePageGoodsViewHolder {

	public ImageView iv_image;
	public TextView tv_goods_name;
	public TextView tv_price;
	public TextView tv_market_price;
	public TextView mPurchaseTextView;
	// 购物车删除商品项
	public View deleteView;
	// 分享按钮 的layout
	public View shareLayout;
	// 分享按钮
	public View shareView;
	// 购物车加商品项
	public View addProductView;
	// 首页推荐标签
	public TextView recommend_text;

	/**
	 * These three are typed as plain View or LinearLayout, so callers can only change their
	 * visibility, style or children, not set text.
	 */
	public View recommend_layout;
	public View divider;
	public LinearLayout ll_goods_main;

	static {
		fixHelper.fixfunc(new int[]{1553, 1});
	}
}
