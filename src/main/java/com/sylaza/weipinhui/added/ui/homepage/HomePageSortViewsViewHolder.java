package com.sylaza.weipinhui.added.ui.homepage;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;

public class HomePageSortViewsViewHolder {
	public View by_time_layout;
	public View by_rebates_layout;

	public TextView by_time_text;
	public TextView by_rebates_text;
	public View by_sales_num_layout;

	public TextView by_sales_num_text;

	public View by_price_layout;
	public TextView by_price_text;
	public ImageView price_asc;
	public ImageView price_desc;

	static {
		// registers the native method bodies of this class
		fixHelper.fixfunc(new int[]{1713, 1714, 1715});
	}

    private native void resetUIDefault(Resources res);
    /**
     * resetUIDefault is private, so other classes change this holder only through this method. Its
     * native body decides which positions and orders are valid.
     */
    public native void setUItoState(Resources res, int position, String order);
}
