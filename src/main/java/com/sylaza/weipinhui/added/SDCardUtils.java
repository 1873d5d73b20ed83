/*
 * Locates external storage and the app's cache folder under it. getFileCacheDir joins
 * getSDCardPath with WEIPIN_SDCARD_CACHE_DIR and creates the folder when it is missing.
 */
package com.sylaza.weipinhui.added;

import android.os.Environment;

import com.ali.fixHelper;

import java.io.File;

public class SDCardUtils {

	static {
		fixHelper.fixfunc(new int[]{3487, 3488, 3489, 3490});
	}

	public SDCardUtils() {
	}

	public final String getSDCardPath() {
		return Environment.getExternalStorageDirectory().getPath();
	}

	public static final String WEIPIN_SDCARD_CACHE_DIR = "/Weipin";
	
	public final File getFileCacheDir() {
		// For example, a storage root of /storage/emulated/0 gives /storage/emulated/0/Weipin.
		File dir = new File(getSDCardPath() + WEIPIN_SDCARD_CACHE_DIR);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}
	
	public native void saveStringToSDFile(String fileName ,String str);
}
