/*
 * Holds a divider, a radio group of page indicators and a view pager, and keeps the checked
 * indicator in step with the current page position.
 */
package com.sylaza.weipinhui.added.ui.shoppage;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.ali.fixHelper;

public class ShopPageCatogoryViewHolder {
	public View mTopDivider;
	public RadioGroup mRadioGroup;
	public ViewPager mViewPager;

	static {
		fixHelper.fixfunc(new int[]{1927, 1});
	}

	/** 分类翻页时选中对应的指示点 */
	public void setNow(int position) {
		// A position past the last indicator child is ignored, so the previously checked dot stays
		// checked.
		if (position < mRadioGroup.getChildCount()) {
			mRadioGroup.check(mRadioGroup.getChildAt(position).getId());
		}
	}
}
