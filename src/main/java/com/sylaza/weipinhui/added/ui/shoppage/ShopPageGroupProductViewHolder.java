package com.sylaza.weipinhui.added.ui.shoppage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;

/**
 * Holds the group-product views; every field stays null until assigned elsewhere.
 */
public class ShopPageGroupProductViewHolder {
	public LinearLayout mFirstGroupImgsLinearLayout;
	public TextView mFirstGroupTitle;
	public TextView mFirstGroupDesc;
	public View seeAllGroups;
	public View groupAction;

	static {
		fixHelper.fixfunc(new int[]{1286, 1});
	}
}
