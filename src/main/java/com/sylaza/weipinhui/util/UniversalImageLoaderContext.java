/*
 * Configures the shared image loader once and supplies the display options used for product
 * images.
 */
package com.sylaza.weipinhui.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.sylaza.weipinhui.R;

/**
 * 图片加载(Universal Image Loader)的全局配置
 */
public class UniversalImageLoaderContext {

	/**
	 * 在Application.onCreate中调用一次
	 */
	public static void initImageLoader(Context context) {
		// Lowered thread priority lets UI threads run first, one cached size per image saves
		// memory, disk files are named by the MD5 of the URL, and LIFO loads the most recently
		// requested images first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();
		ImageLoader.getInstance().init(config);
	}

	/**
	 * 商品图片的显示选项：加载中、空地址、失败都显示默认图
	 */
	public static DisplayImageOptions setOptions() {
		// A new options object is built on each call; RGB_565 uses 2 bytes per pixel instead of 4,
		// at the cost of transparency.
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_icon)
				.showImageForEmptyUri(R.drawable.default_icon)
				.showImageOnFail(R.drawable.default_icon)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}
}
