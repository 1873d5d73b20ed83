/*
 * Holds a banner row's ViewPager and RadioGroup in public fields that code outside the class
 * assigns and reads.
 */
package com.sylaza.weipinhui.added.ui.homepage;

import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.ali.fixHelper;

public class HomePageBannerViewHolder {
	public ViewPager mViewPager;
	public RadioGroup mRadioGroup;

	static {
		fixHelper.fixfunc(new int[]{2671, 1});
	}

}
