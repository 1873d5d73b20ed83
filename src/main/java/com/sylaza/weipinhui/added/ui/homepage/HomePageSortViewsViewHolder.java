/*
 * Holds the views of a sort bar with four options: time, rebates, sales and price. setUItoState
 * first paints every label and both price arrows in their default look, then highlights the chosen
 * label and, for price, one arrow. All view fields must be assigned before setUItoState is called,
 * because both methods use them.
 */
package com.sylaza.weipinhui.added.ui.homepage;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;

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
		fixHelper.fixfunc(new int[]{1713, 1714, 1715});
	}

    /**
     * Resources are passed in because the holder keeps no Context. Both arrows are reset so that
     * an earlier price selection does not carry over.
     */
    private void resetUIDefault(Resources res) {
        int normal = res.getColor(R.color.default_text);
        by_time_text.setTextColor(normal);
        by_rebates_text.setTextColor(normal);
        by_sales_num_text.setTextColor(normal);
        by_price_text.setTextColor(normal);
        price_asc.setImageResource(R.drawable.icon_triangle_up_default);
        price_desc.setImageResource(R.drawable.icon_triangle_down_default);
    }
    /**
     * resetUIDefault is private, so other classes change this holder only through this method;
     * positions outside 0..3 only reset the bar.
     */
    public void setUItoState(Resources res, int position, String order) {
        // position：0 时间，1 返利，2 销量，3 价格；价格显示升 / 降序箭头
        resetUIDefault(res);
        // The highlight colour is read before the range check, so it is fetched even when nothing
        // ends up highlighted.
        int selected = res.getColor(R.color.default_color_main);
        TextView[] texts = {by_time_text, by_rebates_text, by_sales_num_text, by_price_text};
        if (position < 0 || position >= texts.length) {
            return;
        }
        texts[position].setTextColor(selected);
        if (position == 3) {
            // The comparison is case-sensitive and accepts null: only the exact string "ASC"
            // lights the up arrow. "asc", "DESC" and null all light the down arrow, and the other
            // arrow keeps its default icon.
            if ("ASC".equals(order)) {
                price_asc.setImageResource(R.drawable.icon_triangle_up);
            } else {
                price_desc.setImageResource(R.drawable.icon_triangle_down);
            }
        }
    }
}
