/*
 * Holds the single ImageView of a 3:1 image row.
 */
package com.sylaza.weipinhui.added.ui.homepage;

import android.widget.ImageView;

import com.ali.fixHelper;

public class HomePageOneImg3_1ViewHolder {
	public ImageView mImageView;

	static {
		fixHelper.fixfunc(new int[]{2730, 1});
	}
}
