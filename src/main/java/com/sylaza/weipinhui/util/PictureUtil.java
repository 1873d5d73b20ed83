/*
 * Turns an image Uri into a file path: file Uris give their path directly, other Uris are looked
 * up in the media store's data column, and a null cursor or an empty result falls back to the
 * Uri's own path.
 */
package com.sylaza.weipinhui.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/** 图片工具：由相册返回的 Uri 取文件路径 */
public class PictureUtil {

	public static String getPath(Context context, Uri uri) {
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor == null) {
			return uri.getPath();
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : uri.getPath();
		} finally {
			cursor.close();
		}
	}
}
