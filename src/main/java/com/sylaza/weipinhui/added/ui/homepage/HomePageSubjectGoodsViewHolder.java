/*
 * Holds the five ImageViews of a goods-subject row in public fields that code outside the class
 * assigns and reads.
 */
package com.sylaza.weipinhui.added.ui.homepage;

import android.widget.ImageView;

import com.ali.fixHelper;

public class HomePageSubjectGoodsViewHolder {
	public ImageView mImageView1;
	public ImageView mImageView2;
	public ImageView mImageView3;
	public ImageView mImageView4;
	public ImageView mImageView5;

	static {
		fixHelper.fixfunc(new int[]{3198, 1});
	}
}
