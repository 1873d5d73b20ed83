/*
 * Holds nothing but an empty constructor and a static initializer.
 */
package com.sylaza.weipinhui.added;

import com.ali.fixHelper;

public class TimeUtil {

	static {
		fixHelper.fixfunc(new int[]{2030, 1});
	}

	public TimeUtil() {
		
	}
}
