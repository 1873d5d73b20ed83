/*
 * Converts dp to pixels and shortens amounts of ten thousand or more to units of 万.
 */
package com.sylaza.weipinhui.util;

import android.content.Context;

import java.math.BigDecimal;

/**
 * 界面尺寸、金额格式
 */
public class Utils {

	public static int dp2px(Context context, float dp) {
		// Adding 0.5 before the cast rounds positive values: 3dp at density 1.5 is 4.5, which
		// becomes 5.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** 金额：不足一万原样（去掉多余的0），一万及以上以“万”为单位，如 25000 → 2.5万 */
	public static String getCurrencyStringWithTenThousand(String amount) {
		BigDecimal value;
		try {
			value = new BigDecimal(amount.trim());
		} catch (Exception e) {
			// Text that is not a number, or null, is returned unchanged.
			return amount;
		}
		if (value.abs().compareTo(BigDecimal.valueOf(10000)) < 0) {
			return value.stripTrailingZeros().toPlainString();
		}
		// Example: 12345.678 divides to 1.2345678, which is cut down to 1.23, giving "1.23万".
		return value.divide(BigDecimal.valueOf(10000), 2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "万";
	}
}
