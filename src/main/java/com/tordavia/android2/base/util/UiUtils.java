/*
 * Returns the display width in pixels from the context's resources.
 */
package com.tordavia.android2.base.util;

import android.content.Context;

public final class UiUtils {

	/**
	 * 屏幕宽度，像素
	 */
	public static int getWindowWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
