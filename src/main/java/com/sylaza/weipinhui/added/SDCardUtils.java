package com.sylaza.weipinhui.added;

import com.ali.fixHelper;

import java.io.File;

public class SDCardUtils {

	static {
		fixHelper.fixfunc(new int[]{3487, 3488, 3489, 3490});
	}

	public SDCardUtils() {
	}

	public final native String getSDCardPath();

	/**
	 * Starts with a separator, so join it to a base path that has no trailing one.
	 */
	public static final String WEIPIN_SDCARD_CACHE_DIR = "/Weipin";
	
	public final native File getFileCacheDir();
	
	public native void saveStringToSDFile(String fileName ,String str);
}
