package com.sylaza.weipinhui.added.ui.shoppage;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;

/**
 * Four sort tabs, each a layout plus its label; only the price tab also has ascending and
 * descending arrow views.
 */
public class ShopPageSortViewsViewHolder {

	public View by_sales_num_layout;
	public View by_general_layout;
	public View by_price_layout;
	public View by_time_layout;
	public TextView by_sales_num_text;
	public TextView by_general_text;
	public TextView by_price_text;
	public TextView by_time_text;

	public ImageView price_asc;
	public ImageView price_desc;

	static {
		fixHelper.fixfunc(new int[]{4304, 4305, 4306});
	}

	private native void resetUIDefault(Resources resources);

	public native void setUItoState(Resources resources, int sort, String order);

}
