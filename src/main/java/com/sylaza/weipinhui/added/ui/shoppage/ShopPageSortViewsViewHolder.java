package com.sylaza.weipinhui.added.ui.shoppage;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;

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

	/**
	 * Sets the default text colour on all tabs and the default icons on both arrows, so a tab
	 * selected earlier does not stay highlighted.
	 */
	private void resetUIDefault(Resources resources) {
		int normal = resources.getColor(R.color.default_text_tab);
		by_general_text.setTextColor(normal);
		by_sales_num_text.setTextColor(normal);
		by_price_text.setTextColor(normal);
		by_time_text.setTextColor(normal);
		price_asc.setImageResource(R.drawable.icon_triangle_up_default);
		price_desc.setImageResource(R.drawable.icon_triangle_down_default);
	}

	/** sort: 1 综合, 2 销量, 6 上新, 7 价格（order 为 ASC/DESC） */
	public void setUItoState(Resources resources, int sort, String order) {
		resetUIDefault(resources);
		int selected = resources.getColor(R.color.default_color_main);
		// Any code other than 2, 6 or 7, such as 1 or an unknown value, highlights the general
		// tab.
		switch (sort) {
		case 2:
			by_sales_num_text.setTextColor(selected);
			break;
		case 6:
			by_time_text.setTextColor(selected);
			break;
		case 7:
			by_price_text.setTextColor(selected);
			// Only an exact "ASC" lights the up arrow; null, "asc" or any other value lights the
			// down arrow.
			if ("ASC".equals(order)) {
				price_asc.setImageResource(R.drawable.icon_triangle_up);
			} else {
				price_desc.setImageResource(R.drawable.icon_triangle_down);
			}
			break;
		default:
			by_general_text.setTextColor(selected);
			break;
		}
	}

}
