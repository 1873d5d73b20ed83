/*
 * Holds the single ImageView of a 4:1 image row.
 */
package com.sylaza.weipinhui.added.ui.homepage;

import android.widget.ImageView;

import com.ali.fixHelper;

public class HomePageOneImg4_1ViewHolder {
	public ImageView mImageView;

	static {
		fixHelper.fixfunc(new int[]{4332, 1});
	}
}
