/*
 * Holds the four ImageViews of the four-different-images row in public fields that code outside
 * the class assigns and reads.
 */
package com.sylaza.weipinhui.added.ui.homepage;

import android.widget.ImageView;

import com.ali.fixHelper;

public class HomePageFourDifferentImgsViewHolder {
	public ImageView mImageView1;
	public ImageView mImageView2;
	public ImageView mImageView3;
	public ImageView mImageView4;

	static {
		fixHelper.fixfunc(new int[]{4738, 1});
	}
}
