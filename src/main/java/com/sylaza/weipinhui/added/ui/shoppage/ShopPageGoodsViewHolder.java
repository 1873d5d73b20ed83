package com.sylaza.weipinhui.added.ui.shoppage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;

/**
 * Field holder for one goods row; nothing here assigns the views, so each is null until its user
 * sets it.
 */
public class ShopPageGoodsViewHolder {
	public ImageView iv_image;
	public LinearLayout ll_goods_main;
	public View recommend_layout;
	public TextView recommend_text;
	public TextView tv_goods_name;
	public TextView mPurchaseTextView;
	public TextView tv_price;
	public TextView tv_market_price;
	public View divider;
	public View deleteView;
	public View shareView;
	public View set2TopView;

	static {
		fixHelper.fixfunc(new int[]{2268, 1});
	}
}
