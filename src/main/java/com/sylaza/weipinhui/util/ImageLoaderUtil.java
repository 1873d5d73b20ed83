/*
 * Shows an image from a URL in an ImageView with the shared display options, so the loading, empty
 * and failed cases all show the default icon.
 */
package com.sylaza.weipinhui.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 图片加载（默认图见 UniversalImageLoaderContext）
 */
public class ImageLoaderUtil {

	public static void displayImage(String url, ImageView imageView) {
		ImageLoader.getInstance().displayImage(url, imageView, UniversalImageLoaderContext.setOptions());
	}
}
