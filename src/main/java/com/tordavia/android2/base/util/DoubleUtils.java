/*
 * Formats a number to a fixed number of decimal places with half-up rounding, returned as a plain
 * string.
 */
package com.tordavia.android2.base.util;

import java.math.BigDecimal;

/**
 * 金额、距离的显示格式：四舍五入到固定位数
 */
public final class DoubleUtils {

	public static String round1(double value) {
		return round(value, 1);
	}

	public static String round2(double value) {
		return round(value, 2);
	}

	private static String round(double value, int scale) {
		// Going through Double.toString makes 2.675 round to "2.68" instead of 2.67, and
		// toPlainString avoids exponent output. NaN or infinity throws NumberFormatException.
		return new BigDecimal(Double.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
	}
}
