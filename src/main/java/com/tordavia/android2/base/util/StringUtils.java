/*
 * Emptiness check that counts whitespace-only text as empty; for example, " \t" gives true.
 */
package com.tordavia.android2.base.util;

public final class StringUtils {

	/**
	 * null、空串或只有空白时为true
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}
}
