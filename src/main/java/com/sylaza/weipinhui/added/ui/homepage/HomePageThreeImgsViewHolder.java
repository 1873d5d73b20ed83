/*
 * Holds the three ImageViews of a three-image row in public fields that code outside the class
 * assigns.
 */
package com.sylaza.weipinhui.added.ui.homepage;

import android.widget.ImageView;

import com.ali.fixHelper;

public class HomePageThreeImgsViewHolder {
	public ImageView mImageView1;
	public ImageView mImageView2;
	public ImageView mImageView3;

	static {
		fixHelper.fixfunc(new int[]{3663, 1});
	}
}
