/*
 * Formats the current month, or a given instant, as text in the device's default time zone and
 * locale; each call builds its own formatter.
 */
package com.sylaza.weipinhui.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/** 日期格式 */
public class MUtil {

	/** 本月，如 2026-12 */
	public static String getStringMonth() {
		return new SimpleDateFormat("yyyy-MM").format(new Date());
	}

	/** 某一天，如 2026-12-16 */
	public static String getStringTime(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
	}
}
