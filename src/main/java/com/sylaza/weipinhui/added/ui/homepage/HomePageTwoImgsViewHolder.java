/*
 * Holds the two ImageViews of a two-image row in public fields.
 */
package com.sylaza.weipinhui.added.ui.homepage;

import android.widget.ImageView;

import com.ali.fixHelper;

public class HomePageTwoImgsViewHolder {

	public ImageView mImageView1;
	public ImageView mImageView2;

	static {
		fixHelper.fixfunc(new int[]{1078, 1});
	}
}
