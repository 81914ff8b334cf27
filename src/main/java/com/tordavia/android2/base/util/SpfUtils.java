/*
 * Reads and writes the private SharedPreferences file "autogreen" through static helpers, opening
 * it on every call.
 */
package com.tordavia.android2.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具，所有方法读写同一个文件
 */
public final class SpfUtils {
	private static final String SPF_NAME = "autogreen";

	private static SharedPreferences spf(Context context) {
		return context.getSharedPreferences(SPF_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * @return 不存在时为null
	 */
	public static String getString(Context context, String key) {
		return spf(context).getString(key, null);
	}

	public static void saveString(Context context, String key, String value) {
		// commit writes synchronously on the calling thread; its boolean result is ignored.
		spf(context).edit().putString(key, value).commit();
	}

	/**
	 * @return 不存在时为0
	 */
	public static int getInt(Context context, String key) {
		// A stored 0 and a missing key both return 0.
		return spf(context).getInt(key, 0);
	}

	public static void saveInt(Context context, String key, int value) {
		spf(context).edit().putInt(key, value).commit();
	}

	/**
	 * Same as getString, under the name used for preferences.
	 */
	public static String getPreference(Context context, String key) {
		return getString(context, key);
	}

	/**
	 * 保存偏好，value为null时删除
	 */
	public static void keepPreference(Context context, String key, String value) {
		if (value == null) {
			// Removes the key, so a later getPreference returns null.
			spf(context).edit().remove(key).commit();
		} else {
			saveString(context, key, value);
		}
	}
}
